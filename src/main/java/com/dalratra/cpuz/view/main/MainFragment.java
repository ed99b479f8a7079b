/*
 * Drives the main screen of the app. The binding is inflated once, and the view gets a small
 * native ad, a brand-and-model title and click handlers on the RAM and storage views. Memory,
 * storage and category-list observers are tied to the view lifecycle, and the category list is
 * loaded on the IO dispatcher. Both view models are created lazily and scoped to this fragment. A
 * main-thread Handler posts the refresh runnable on resume and removes it on pause.
 */
package com.dalratra.cpuz.view.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.ads.AdManager;
import app.databinding.FragmentMainBinding;
import loading.LoadItemsTask;
import com.google.android.gms.ads.nativead.NativeAd;
import app.state.ResultViewModel;
import app.ui.CategoryAdapter;
import ui.CategoryClickListener;
import app.ui.InjectableFragment;
import app.ui.NavClickListener;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.MainViewModel;
import com.dalratra.cpuz.viewmodel.main.memory.MemoryViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Arrays;
import java.util.List;

public final class MainFragment
  extends InjectableFragment
{
  public static final int DEFAULT_VALUE = 0;
  public CategoryAdapter adapter;
  public FragmentMainBinding binding;
  public NativeAd currentAd;
  public AdManager adsManager;
  public Handler handler;
  /**
   * Store and factory both come from this fragment through MainOwnerProvider, so the view model
   * survives view recreation and is first built when getMainViewModel reads the lazy value.
   */
  public final Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new MainStoreProvider(new MainOwnerProvider(this)), new MainFactoryProvider(new MainOwnerProvider(this), this));
  /**
   * Built the same way as mainViewModel, but for MemoryViewModel, with its own provider classes.
   */
  public final Lazy memoryViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MemoryViewModel.class), new MemoryStoreProvider(new MemoryOwnerProvider(this)), new MemoryFactoryProvider(new MemoryOwnerProvider(this), this));
  public final long refreshIntervalMs;
  public Runnable runnable;
  
  public MainFragment()
  {
    this.refreshIntervalMs = 2000L;
  }
  
  @Override
  public ResultViewModel getViewModel()
  {
    return getMainViewModel();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Bound to the main looper so the refresh runnable runs on the UI thread and may touch views.
    this.handler = new Handler(Looper.getMainLooper());
    // Refresh task, posted while the fragment is resumed
    this.runnable = new MemoryRefreshRunnable(this);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    super.onCreateView(inflater, container, savedInstanceState);
    // The binding is kept after it is first inflated, so later calls return the same root view
    // instead of inflating again.
    if (this.binding == null)
    {
      this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
      this.binding.setFragment(this);
    }
    return this.binding.getRoot();
  }
  
  @Override
  public void onDestroyView()
  {
    NativeAd ad = this.currentAd;
    // Only the ad currently held is destroyed here, because earlier ones were already destroyed by
    // AdLoadedCallback.
    if (ad != null) {
      ad.destroy();
    }
    super.onDestroyView();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // Without this removal the refresh would keep running while the fragment is not visible.
    this.handler.removeCallbacks(this.runnable);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Zero delay runs the first refresh as soon as the main queue reaches it, rather than waiting
    // for an interval.
    this.handler.postDelayed(this.runnable, 0L);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    FragmentMainBinding mainBinding = this.binding;
    // The callback keeps whichever ad arrives and destroys the one it replaces.
    this.adsManager.loadNativeAd(AdManager.AdSize.Small, mainBinding.adUnifiedContainer, new AdLoadedCallback());
    TextView brandText = mainBinding.brandText;
    String brand = Build.BRAND;
    // The brand is capitalized and joined to the model with a space; for example, brand "acme" and
    // model "X1" give "Acme X1".
    String title = String.format(StringsKt.capitalize(brand) + ' ' + Build.MODEL, Arrays.copyOf(new Object[0], 0));
    brandText.setText(title);
    mainBinding.memoryLayout.ramView.setOnClickListener(new NavClickListener(this, 0));
    mainBinding.memoryLayout.storageView.setOnClickListener(new NavClickListener(this, 1));
    // Using the view lifecycle owner means these observers are removed when the view is destroyed,
    // so they do not write into a stale binding.
    getMemoryViewModel().memoryInfo.observe(getViewLifecycleOwner(), new MemoryUsageObserver(mainBinding.memoryLayout, this));
    getMemoryViewModel().storageInfo.observe(getViewLifecycleOwner(), new StorageUsageObserver(mainBinding.memoryLayout, this));
    getMainViewModel().items.observe(getViewLifecycleOwner(), new Observer<List>()
    {
      @Override
      public final void onChanged(List list)
      {
        // A null list leaves the current adapter contents unchanged.
        if (list != null)
        {
          MainFragment fragment = MainFragment.this;
          // The adapter is created once and reused for later lists; requireContext needs the
          // fragment to be attached, which holds while the view exists.
          if (fragment.adapter == null) {
            fragment.adapter = new CategoryAdapter(fragment.requireContext(), new CategoryClickListener(fragment));
          }
          fragment.binding.categoriesList.setAdapter(fragment.adapter);
          fragment.adapter.submitList(list);
        }
      }
    });
    MainViewModel model = getMainViewModel();
    // Load the main list off the main thread
    BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadItemsTask(model, null));
  }
  
  public final MemoryViewModel getMemoryViewModel()
  {
    // Reading the lazy value creates the view model on first access.
    return (MemoryViewModel)this.memoryViewModel.getValue();
  }
  
  public final MainViewModel getMainViewModel()
  {
    return (MainViewModel)this.mainViewModel.getValue();
  }
  
  /**
   * Keeps exactly one native ad at a time: it destroys the previous ad before storing the newly
   * loaded one.
   */
  final class AdLoadedCallback
    extends Lambda<Unit>
    implements Function1<NativeAd, Unit>
  {
    AdLoadedCallback()
    {
      // Arity one: invoke receives the loaded NativeAd.
      super(1);
    }
    
    @Override
    public final Unit invoke(NativeAd loadedAd)
    {
      NativeAd previousAd = MainFragment.this.currentAd;
      if (previousAd != null) {
        previousAd.destroy();
      }
      MainFragment.this.currentAd = loadedAd;
      return Unit.INSTANCE;
    }
  }
}
