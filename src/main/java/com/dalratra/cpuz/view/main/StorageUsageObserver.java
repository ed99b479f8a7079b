/*
 * Observer that turns a storage MemoryInfo into two texts of a RamStorageBinding: a whole-number
 * percent and a used-of-total line, both formatted from the fragment's string resources.
 */
package com.dalratra.cpuz.view.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.databinding.RamStorageBinding;
import app.model.MemoryInfo;

import com.dalratra.cpuz.R;

/**
 * Writes storage usage into the memory layout. Null values are ignored. A null percent leaves the
 * old percent text while the stats still update.
 */
public final class StorageUsageObserver<T>
  implements Observer<T>
{
  public final RamStorageBinding memoryLayout;
  public final Fragment fragment;
  
  public StorageUsageObserver(RamStorageBinding memoryLayout, Fragment fragment)
  {
    this.memoryLayout = memoryLayout;
    this.fragment = fragment;
  }
  
  @Override
  public final void onChanged(T value)
  {
    // The unchecked cast means this observer fits only a LiveData of MemoryInfo; a value of any
    // other type throws here.
    MemoryInfo info = (MemoryInfo)value;
    if (info != null)
    {
      Number usagePercent = info.usagePercent;
      if (usagePercent != null)
      {
        // Truncates rather than rounds, e.g. 41.7 shows as 41.
        int percent = usagePercent.intValue();
        // usage_percent receives the number and the percent sign as separate format arguments.
        memoryLayout.storageUsagePercent.setText(fragment.getString(R.string.usage_percent, Integer.valueOf(percent), Character.valueOf('%')));
      }
      // used and total are already formatted text and are passed as they are.
      memoryLayout.storageUsageStats.setText(fragment.getString(R.string.usage_stats, info.used, info.total));
    }
  }
}
