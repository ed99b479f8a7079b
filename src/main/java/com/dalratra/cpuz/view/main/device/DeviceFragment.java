/*
 * Shows the items list of DeviceViewModel in a recycler view, with a banner ad and a back button.
 * The view model is built lazily through the three provider objects, which all resolve to this
 * fragment, so it lives as long as the fragment rather than its view. The binding is inflated once
 * and reused each time the view is recreated. onViewCreated then installs a fresh banner, observes
 * items and starts the fetch coroutine, whose results reach the screen only through items.
 */
package com.dalratra.cpuz.view.main.device;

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
import com.dalratra.cpuz.viewmodel.main.device.DeviceViewModel;

import app.ads.AdManager;
import databinding.FragmentDeviceBinding;
import deviceinfo.GetDeviceInfoCoroutine;
import app.ui.AdInfoAdapter;
import devicebase.BaseDeviceFragment;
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

public final class DeviceFragment extends BaseDeviceFragment {
    public static final int defaultValue = 0;
    /**
     * Resolved on the first getViewModel call; later calls return the same instance from the
     * fragment's store.
     */
    public final Lazy viewModelLazy;
    public FragmentDeviceBinding binding;
    public AdInfoAdapter adapter;

    public AdManager adsManager;

    public AdView adView;

    public DeviceFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // Nothing is created here; the store and factory providers run on first access, which
        // needs the fragment attached.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceViewModel.class), new ViewModelStoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
    }

    public final DeviceViewModel getViewModel() {
        return (DeviceViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is never cleared, so after onDestroyView the next call returns the same view
        // tree instead of inflating a new one.
        if (this.binding == null) {
            FragmentDeviceBinding inflatedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device, container, false);
            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(\n               …      false\n            )");
            this.binding = inflatedBinding;
        }

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentDeviceBinding fragmentDeviceBinding = binding;

        adView = new AdView(requireContext());
        adView.setAdUnitId(getString(R.string.banner_id));
        // The container belongs to the reused binding and may still hold the previous view's
        // banner, so it is emptied before the new one is added.
        fragmentDeviceBinding.adContainer.removeAllViews();
        fragmentDeviceBinding.adContainer.addView(adView);
        // adsManager is used without a null check, so it has to be set before the view is created.
        adsManager.loadBannerAd(adView);

        fragmentDeviceBinding.backButton.setOnClickListener(new ClickListener(this));
        // Bound to the view's lifecycle, so the observer is dropped at onDestroyView and a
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
        DeviceViewModel model = getViewModel();
        Objects.requireNonNull(model);
        // Runs in the view model's scope, so the fetch is not cancelled with the view, and each
        // onViewCreated starts another one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT, new GetDeviceInfoCoroutine(model, null));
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
