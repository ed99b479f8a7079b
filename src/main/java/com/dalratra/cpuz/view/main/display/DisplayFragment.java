/*
 * Shows the items list of DisplayViewModel in a recycler view, with a banner ad and a back button.
 * The view model comes lazily from the three provider objects, all resolving to this fragment, so
 * it outlives each view and is kept for the fragment's whole life. The binding is inflated once
 * and reused whenever the view is recreated. onViewCreated installs a new banner, observes items
 * and, when a context is available, starts the fetch coroutine, whose results arrive only through
 * items.
 */
package com.dalratra.cpuz.view.main.display;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.AdView;
import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.display.DisplayViewModel;

import app.ads.AdManager;
import databinding.FragmentDisplayBinding;
import app.displayinfo.GetInfoCoroutine;
import app.ui.AdInfoAdapter;
import displaybase.BaseDisplayFragment;
import app.ui.fragment.ClickListener;
import app.state.ResultViewModel;

import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import java.util.Objects;

public final class DisplayFragment extends BaseDisplayFragment {

    public static final int defaultValue = 0;
    /**
     * Resolved on the first getViewModel call; later calls return the same instance from the
     * fragment's store.
     */
    public final Lazy viewModelLazy;
    public FragmentDisplayBinding binding;
    public AdInfoAdapter adapter;
    public AdManager adsManager;

    public AdView adView;

    public DisplayFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // Nothing is created here; the store and factory providers run on first access, which
        // needs the fragment attached.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DisplayViewModel.class), new ViewModelStoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
    }

    public final DisplayViewModel getViewModel() {
        return (DisplayViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is never cleared, so after onDestroyView the next call returns the same view
        // tree instead of inflating a new one.
        if (this.binding == null) {
            FragmentDisplayBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_display, container, false);
            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(\n               …      false\n            )");
            this.binding = inflatedBinding;
        }

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentDisplayBinding infoBinding = binding;

        adView = new AdView(requireContext());
        adView.setAdUnitId(getString(R.string.banner_id));
        // The reused container may still hold the previous view's banner, so it is emptied before
        // the new one is added.
        infoBinding.adContainer.removeAllViews();
        infoBinding.adContainer.addView(adView);
        // adsManager is used without a null check, so it has to be set before the view is created.
        adsManager.loadBannerAd(adView);

        infoBinding.backButton.setOnClickListener(new ClickListener(this));
        // Bound to the view's lifecycle, so the observer is removed at onDestroyView and a
        // recreated view does not collect a second one; null lists are ignored.
        getViewModel().items.observe(this.getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public final void onChanged(List list) {
                if (list != null) {
                    binding.recyclerView.setAdapter(adapter);
                    adapter.submitList(list);
                }

            }
        });

        Context context = getContext();
        // getContext is null once the fragment is detached; then no fetch is started, since the
        // coroutine takes the context.
        if (context != null) {
            DisplayViewModel model = getViewModel();
            Objects.requireNonNull(model);
            // Runs in the view model's scope, so the fetch is not cancelled with the view, and
            // each onViewCreated starts another one.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT, new GetInfoCoroutine(model, context, null));
        }
    }

    @Override
    public void onDestroyView() {
        // The next onViewCreated builds a new banner, so this one is released with its view.
        adView.destroy();
        super.onDestroyView();
    }

    public ResultViewModel getBaseViewModel() {
        return this.getViewModel();
    }
}
