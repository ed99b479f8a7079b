/*
 * Shows an item list from a SimViewModel together with a banner ad. The constructor builds a
 * ViewModel lazy whose owner is this fragment, so the SimViewModel is scoped to the fragment,
 * unlike the activity-scoped settings screens. onCreateView inflates the binding once and then
 * reuses it. onViewCreated builds and loads a new banner, wires the back button, feeds observed
 * lists into the adapter and launches SimInfoCoroutine. onDestroyView destroys that banner.
 * adsManager and adapter must be set before the view is created, or the lateinit checks throw.
 */
package com.dalratra.cpuz.view.main.sim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import app.databinding.InfoFragmentAltBinding;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import app.ui.fragment.ClickListener;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import simbase.SimFragmentBase;
import app.viewmodel.simcoroutine.SimInfoCoroutine;
import app.state.ResultViewModel;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.sim.SimViewModel;

import java.util.List;
import java.util.Objects;

public final class SimFragment extends SimFragmentBase {

    public static final int DEFAULT_ARG;

    public AdManager adsManager;

    public AdInfoAdapter adapter;

    public final Lazy viewModelLazy;

    /**
     * Holds the banner for the current view only; it is rebuilt in onViewCreated and destroyed in
     * onDestroyView.
     */
    public AdView adView;

    public InfoFragmentAltBinding binding;

    static {

        DEFAULT_ARG = 0;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        super.onCreateView(inflater, container, savedInstanceState);

        // The binding outlives the view, so later calls skip inflation and return the same root.
        if (this.binding == null) {

            InfoFragmentAltBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim, container, false);

            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(\n               \u2026      false\n            )");

            this.binding = inflatedBinding;
        }

        InfoFragmentAltBinding currentBinding = this.binding;

        if (currentBinding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        View root = currentBinding.getRoot();

        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        InfoFragmentAltBinding binding = this.binding;

        if (binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // A fresh AdView is built for every view creation from the current context.
        this.adView = new AdView(requireContext());

        this.adView.setAdUnitId(getString(R.string.banner_id));

        // The container belongs to the kept binding, so it can still hold the banner added for an
        // earlier view; clearing it first leaves exactly one banner.
        binding.adContainer.removeAllViews();

        FrameLayout adContainer = binding.adContainer;

        AdView adView = this.adView;

        if (adView == null) {

            Intrinsics.throwUninitializedPropertyAccessException("adView");

            throw null;
        }

        adContainer.addView(adView);

        AdManager adsManager = this.adsManager;

        if (adsManager == null) {

            Intrinsics.throwUninitializedPropertyAccessException("adsManager");

            throw null;
        }

        AdView bannerView = this.adView;

        if (bannerView == null) {

            Intrinsics.throwUninitializedPropertyAccessException("adView");

            throw null;
        }

        // The banner is added to the container before the load is requested.
        adsManager.loadBannerAd(bannerView);

        binding.backButton.setOnClickListener(new ClickListener(this));

        LiveData items = this.getSimViewModel().items;

        LifecycleOwner owner = getViewLifecycleOwner();

        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");

        // Delivery is tied to the view lifecycle, so updates stop once the view is destroyed.
        items.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {

                List list = (List) value;

                // Null emissions are ignored. Each non-null list sets the adapter on the
                // RecyclerView and then submits the list, which ListAdapter diffs against its
                // current list.
                if (list != null) {

                    SimFragment fragment = SimFragment.this;

                    InfoFragmentAltBinding binding = fragment.binding;

                    if (binding == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");

                        throw null;
                    }

                    RecyclerView infoList = binding.infoList;

                    AdInfoAdapter adapter = fragment.adapter;

                    if (adapter == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("adapter");

                        throw null;
                    }

                    infoList.setAdapter(adapter);

                    ListAdapter listAdapter = fragment.adapter;

                    if (listAdapter == null) {

                        Intrinsics.throwUninitializedPropertyAccessException("adapter");

                        throw null;
                    }

                    listAdapter.submitList(list);
                }
            }
        });

        SimViewModel model = this.getSimViewModel();

        // Throws NullPointerException if the lazy yielded null, before any coroutine is launched.
        Objects.requireNonNull(model);

        // The load runs on the main dispatcher in the ViewModel's scope. It therefore
        // outlives the view and stops only when that scope is cancelled. A new load starts each
        // time the view is created.
        CoroutineLaunchers.launchCoroutine(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SimInfoCoroutine(model));
    }

    @Override
    public void onDestroyView() {
        // The next onViewCreated builds a new banner, so this one is released with its view.
        adView.destroy();
        super.onDestroyView();
    }

    @Override
    public ResultViewModel getViewModel() {

        return this.getSimViewModel();
    }

    public SimFragment() {

        // One provider instance feeds both the store lambda and the factory lambda, so both
        // resolve the same owner, this fragment.
        OwnerFragmentProvider ownerFragmentProvider = new OwnerFragmentProvider(this);

        // Nothing is resolved until getSimViewModel first reads the value; the fragment's own
        // ViewModelStore throws IllegalStateException if the fragment is detached at that point.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SimViewModel.class), new OwnerViewModelStore(ownerFragmentProvider), new OwnerViewModelFactory(ownerFragmentProvider, this));
    }

    public final SimViewModel getSimViewModel() {

        return (SimViewModel) this.viewModelLazy.getValue();
    }
}
