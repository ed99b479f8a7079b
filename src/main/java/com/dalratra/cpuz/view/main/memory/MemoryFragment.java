/*
 * Shows memory and storage usage cards, a banner and a small native ad, and keeps the numbers
 * current only while the screen is resumed. onCreate builds a main-thread Handler and a
 * MemoryRefreshRunnable. onResume posts that runnable at once and onPause removes it, so the
 * refresh cycle follows the resumed state. onViewCreated adds a new banner, requests the native
 * ad, wires the back button and attaches two observers that carry the view model's memory and
 * storage LiveData into memoryLayout. onDestroyView releases the native ad and the banner made for
 * that view.
 */
package com.dalratra.cpuz.view.main.memory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ads.AdManager;
import app.databinding.ActivityMemoryBinding;
import app.ui.fragment.ClickListener;
import ui.hilt.HiltBaseFragment;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.StorageUsageObserver;
import com.dalratra.cpuz.view.main.MemoryFactoryProvider;
import com.dalratra.cpuz.view.main.MemoryOwnerProvider;
import com.dalratra.cpuz.view.main.MemoryRefreshRunnable;
import com.dalratra.cpuz.view.main.MemoryStoreProvider;
import com.dalratra.cpuz.view.main.MemoryUsageObserver;
import com.dalratra.cpuz.viewmodel.main.memory.MemoryViewModel;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Memory screen opened from the RAM and storage cards of Home: the same cards, refreshed every
 * two seconds while resumed, with a banner, a native ad and a back button.
 */
public final class MemoryFragment
  extends HiltBaseFragment
{
  /**
   * Survives view recreation: onCreateView inflates only while this is null, so every later view
   * is the same inflated tree.
   */
  public ActivityMemoryBinding binding;
  public AdManager adsManager;
  public AdView adView;
  /**
   * Native ad on screen now, or null before the first load. AdLoadedCallback swaps it and
   * onDestroyView destroys it.
   */
  public NativeAd currentAd;
  /**
   * Created in onCreate on the main looper. The refresh runnable is posted to and removed from
   * this same handler.
   */
  public Handler handler;
  public Runnable runnable;
  public final long refreshIntervalMs = 2000L;
  /**
   * The view model is created only on the first getValue, which getViewModel triggers. Both the
   * store and the factory provider are built around this fragment.
   */
  public final Lazy memoryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MemoryViewModel.class), new MemoryStoreProvider(new MemoryOwnerProvider(this)), new MemoryFactoryProvider(new MemoryOwnerProvider(this), this));
  
  @Override
  public MemoryViewModel getViewModel()
  {
    return (MemoryViewModel)this.memoryViewModel.getValue();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The main looper puts every run of the refresh runnable on the UI thread, where views may be
    // touched.
    this.handler = new Handler(Looper.getMainLooper());
    // Built once per fragment, so onPause's removeCallbacks matches the exact object that onResume
    // posted.
    this.runnable = new MemoryRefreshRunnable(this);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    if (this.binding == null)
    {
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memory, container, false);
    }
    return this.binding.getRoot();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    ActivityMemoryBinding memoryBinding = this.binding;
    this.adView = new AdView(requireContext());
    this.adView.setAdUnitId(getString(R.string.banner_id));
    // A reused binding still holds the previous banner, so the container is cleared first.
    memoryBinding.adContainer.removeAllViews();
    memoryBinding.adContainer.addView(this.adView);
    // The banner loads into the AdView just added, so a new request is made for each new view.
    this.adsManager.loadBannerAd(this.adView);
    // Each native ad that loads reaches AdLoadedCallback, which keeps only the newest one.
    this.adsManager.loadNativeAd(AdManager.AdSize.Small, memoryBinding.adUnifiedContainer, new AdLoadedCallback());
    memoryBinding.backButton.setOnClickListener(new ClickListener(this));
    // Both observers are tied to the view lifecycle owner. They are dropped when the view is
    // destroyed, and the next onViewCreated adds a fresh pair instead of stacking duplicates.
    getViewModel().memoryInfo.observe(getViewLifecycleOwner(), new MemoryUsageObserver(memoryBinding.memoryLayout, this));
    getViewModel().storageInfo.observe(getViewLifecycleOwner(), new StorageUsageObserver(memoryBinding.memoryLayout, this));
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // A zero delay gives fresh numbers as soon as the screen resumes, instead of after one
    // interval.
    this.handler.postDelayed(this.runnable, 0L);
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // Clears any pending post of the runnable so no refresh runs while the screen is paused.
    this.handler.removeCallbacks(this.runnable);
  }
  
  @Override
  public void onDestroyView()
  {
    // Null until a native ad has loaded, so a view destroyed before any load skips this.
    if (this.currentAd != null) {
      this.currentAd.destroy();
    }
    // The next onViewCreated builds a new banner, so this one is released with its view.
    this.adView.destroy();
    super.onDestroyView();
  }
  
  /**
   * Keeps only the latest native ad, destroying the one it replaces.
   */
  final class AdLoadedCallback
    extends Lambda<Unit>
    implements Function1<NativeAd, Unit>
  {
    /**
     * Arity 1 matches Function1, the single NativeAd argument.
     */
    AdLoadedCallback()
    {
      super(1);
    }
    
    @Override
    public final Unit invoke(NativeAd loadedAd)
    {
      // Example: ad A is shown and ad B loads. A is destroyed first, then currentAd becomes B, so
      // only one ad is ever held.
      if (MemoryFragment.this.currentAd != null) {
        MemoryFragment.this.currentAd.destroy();
      }
      MemoryFragment.this.currentAd = loadedAd;
      return Unit.INSTANCE;
    }
  }
}
