/*
 * Shows system information in a list, on a screen that also holds a banner ad and a back button.
 * The view model is resolved lazily through the store and factory producers, which share one
 * fragment provider. onCreate builds the main-thread handler and ticker, and onCreateView inflates
 * the binding or reuses it. onViewCreated then sets up the banner, observes the view model's items
 * and starts a background load on the IO dispatcher. onResume posts the ticker one second ahead,
 * and onPause removes any pending post of it.
 */
package com.dalratra.cpuz.view.main.system;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdInfoAdapter;
import app.ads.AdManager;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;
import app.util.CoroutineLaunchers;
import databinding.FragmentSystemBinding;
import fragments.BaseFragment;
import app.system.info.SystemInfoCoroutine;
import kotlin.Lazy;
import app.ui.fragment.ClickListener;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineStart;
import app.state.ResultViewModel;
import kotlinx.coroutines.Dispatchers;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.system.SystemViewModel;

import java.util.List;
import java.util.Objects;

/**
 * System Information
 */
public final class SystemFragment extends BaseFragment {


    /**
     * Must be set before onViewCreated runs, or the banner setup throws; it loads the banner into
     * adView.
     */
    public AdManager adsManager;
    /**
     * Rebuilt on each onViewCreated and destroyed in onDestroyView.
     */
    public AdView adView;

    /**
     * Resolves SystemViewModel on the first getValue and returns that same cached instance
     * afterwards, from the store the fragment provider supplies.
     */
    public final Lazy viewModelDelegate;

    /**
     * Bound to the main looper, so the ticker runs on the UI thread.
     */
    public Handler handler;

    public Runnable runnable;

    /**
     * Holds the list's layout manager state, captured just before each new list is bound, so the
     * scroll position can be put back after the update.
     */
    public Parcelable savedLayoutState;

    /**
     * Must be set before the first list arrives; the observer throws if it is still null.
     */
    public AdInfoAdapter adapter;

    public FragmentSystemBinding binding;

    public SystemFragment() {
        super();
        // one owner producer shared by the store and factory producers
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Both providers call the same fragment provider, so the store and the default factory
        // both come from this fragment.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SystemViewModel.class),
                new ViewModelStoreProvider(fragmentProvider),
                new ViewModelFactoryProvider(fragmentProvider, this));
    }

    /**
     * Each call returns the instance the lazy delegate cached on its first access.
     */
    public final SystemViewModel getSystemViewModel() {
        return (SystemViewModel) viewModelDelegate.getValue();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so that one handler and one ticker span every
        // view recreation; onResume and onPause post and remove this same runnable instance.
        handler = new Handler(Looper.getMainLooper());
        runnable = new UptimeTicker(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept after onDestroyView, so a recreated view reuses the first inflation
        // and returns the same root instead of inflating again.
        if (binding == null) {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            FragmentSystemBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_system, container, false);
            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(\n               \u2026      false\n            )");
            this.binding = inflatedBinding;
        }
        FragmentSystemBinding currentBinding = this.binding;
        // Cannot be null after the branch above; the check throws if it ever were.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        Handler handler = this.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        Runnable runnable = this.runnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // The first tick comes one second after resuming, not at once.
        handler.postDelayed(runnable, 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        Handler handler = this.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        Runnable runnable = this.runnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // Removes any pending post of the ticker so it does not fire while the screen is paused.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentSystemBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adView = new AdView(requireContext());
        adView.setAdUnitId(getString(R.string.banner_id));
        // Cleared first because a reused binding may still hold the previous banner; without this
        // the container would gain a second ad view.
        binding.adContainer.removeAllViews();
        AdView bannerView = this.adView;
        if (bannerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        binding.adContainer.addView(bannerView);
        AdManager adsManager = this.adsManager;
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        AdView loadedView = this.adView;
        if (loadedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        // Loading goes through adsManager, which must already be assigned.
        adsManager.loadBannerAd(loadedView);

        binding.backButton.setOnClickListener(new ClickListener(this));

        // Observed with the view lifecycle owner, so this observer is dropped when the view is
        // destroyed and a new one is added on the next onViewCreated.
        LiveData liveData = getSystemViewModel().items;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        liveData.observe(viewLifecycleOwner, new Observer<List>() {
            @Override
            public final void onChanged(List infoList) {
                // A null emission leaves the current list untouched.
                if (infoList == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                // State is captured before the adapter is set and the list submitted, so the
                // position from before the update can be restored afterwards; with no layout
                // manager nothing is saved.
                savedLayoutState = layoutManager == null ? null : layoutManager.onSaveInstanceState();
                SystemFragment systemFragment = SystemFragment.this;
                FragmentSystemBinding currentBinding = systemFragment.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = currentBinding.recyclerView;
                AdInfoAdapter infoAdapter = systemFragment.adapter;
                if (infoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter is set again on every emission, which also attaches it the first
                // time a list arrives after the view was recreated.
                recyclerView.setAdapter(infoAdapter);
                ListAdapter listAdapter = systemFragment.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // submitList hands the new list to the ListAdapter, which compares it with the
                // current list to update the rows.
                listAdapter.submitList(infoList);
                Parcelable savedState = systemFragment.savedLayoutState;
                // Restoring stops early when nothing was saved or when the list has no layout
                // manager.
                if (savedState == null) {
                    return;
                }
                RecyclerView.LayoutManager restoredLayoutManager = currentBinding.recyclerView.getLayoutManager();
                if (restoredLayoutManager == null) {
                    return;
                }
                restoredLayoutManager.onRestoreInstanceState(savedState);
            }
        });
        SystemViewModel model = getSystemViewModel();
        Objects.requireNonNull(model);
        // Each onViewCreated starts one more load in the view model scope on the IO dispatcher, so
        // the work runs off the main thread and is cancelled when the view model is cleared, not
        // when the view is.
        CoroutineLaunchers.launchCoroutine(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SystemInfoCoroutine(model));
    }

    @Override
    public void onDestroyView() {
        // The next onViewCreated builds a new banner, so this one is released with its view.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public ResultViewModel getViewModel() {
        // Gives the base fragment the same lazily resolved view model.
        return getSystemViewModel();
    }
}
