/*
 * A Runnable that reschedules itself: it asks the memory view model to refresh RAM and storage,
 * then posts itself again on the same Handler. The two public constructors copy the view model
 * Lazy, the Handler and the interval from either MainFragment or MemoryFragment, so both screens
 * share one refresh loop.
 */
package com.dalratra.cpuz.view.main;

import android.os.Handler;

import com.dalratra.cpuz.view.main.memory.MemoryFragment;
import com.dalratra.cpuz.viewmodel.main.memory.MemoryViewModel;

import kotlin.Lazy;

/**
 * Refresh task of the RAM and storage cards: reads both figures, then posts itself again after the
 * fragment's refresh interval. The fragment posts it in onResume and removes it in onPause.
 */
public final class MemoryRefreshRunnable
  implements Runnable
{
  public final Lazy memoryViewModel;
  public final Handler handler;
  public final long refreshIntervalMs;
  
  public MemoryRefreshRunnable(MainFragment fragment)
  {
    this(fragment.memoryViewModel, fragment.handler, fragment.refreshIntervalMs);
  }
  
  public MemoryRefreshRunnable(MemoryFragment fragment)
  {
    this(fragment.memoryViewModel, fragment.handler, fragment.refreshIntervalMs);
  }
  
  private MemoryRefreshRunnable(Lazy memoryViewModel, Handler handler, long refreshIntervalMs)
  {
    this.memoryViewModel = memoryViewModel;
    this.handler = handler;
    this.refreshIntervalMs = refreshIntervalMs;
  }
  
  @Override
  public final void run()
  {
    // The Lazy is resolved on each run rather than at construction, so the view model exists by
    // the first refresh at the latest.
    MemoryViewModel model = (MemoryViewModel)memoryViewModel.getValue();
    model.getRamInfo();
    model.getStorageInfo();
    // Posting the same instance again is what lets removeCallbacks(this) stop the loop; for
    // example, a 1000 ms interval repeats about once a second after each run.
    handler.postDelayed(this, refreshIntervalMs);
  }
}
