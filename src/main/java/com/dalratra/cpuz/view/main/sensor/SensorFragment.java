/*
 * Lists sensor information from SensorViewModel, feeds the view model live sensor readings and
 * hosts a banner ad in its layout. onCreate takes the SensorManager and the sensor list from the
 * view model's repository. onResume registers this fragment as listener for each sensor and
 * onPause unregisters each, so readings flow only while resumed and each reaches the view model
 * through onSensorChanged. onViewCreated builds the banner, wires the back button and observes
 * sensorInfo, submitting every non-null list to the adapter and carrying the layout manager's
 * state across the update. The binding is inflated once and reused when the view is recreated.
 */
package com.dalratra.cpuz.view.main.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.state.ResultViewModel;
import app.ui.fragment.ClickListener;
import app.databinding.InfoFragmentBinding;
import app.ui.AdInfoAdapter;
import sensorui.BaseFragment;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.sensor.SensorViewModel;

import com.google.android.gms.ads.AdView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final
class SensorFragment extends BaseFragment implements SensorEventListener {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy viewModelLazy;
    public InfoFragmentBinding binding;
    public AdInfoAdapter adapter;
    public Parcelable layoutState;
    public AdManager adsManager;
    public AdView adView;
    /**
     * Both this and sensors are set in onCreate; onResume and onPause throw
     * UninitializedPropertyAccessException if either is still unset.
     */
    public SensorManager sensorManager;
    public List<Sensor> sensors;

    public SensorFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The view model is scoped to this fragment's own ViewModelStore and built on first use,
        // which here is onCreate.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SensorViewModel.class), new StoreProvider(fragmentProvider), new FactoryProvider(fragmentProvider, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance, before any view exists, so the loops in onResume and
        // onPause work on the same list.
        this.sensorManager = getSensorViewModel().repository.getSensorManager();
        this.sensors = getSensorViewModel().repository.getSensors();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated only on the first call; later view recreations get the same root and child
        // views back, which is why onViewCreated clears adContainer.
        if (this.binding == null) {
            InfoFragmentBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_sensor, container, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               …      false\n            )");
            this.binding = inflated;
        }
        InfoFragmentBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<Sensor> sensors = this.sensors;
        if (sensors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensors");
            throw null;
        }
        // An empty list registers nothing, so no readings arrive.
        for (Sensor sensor : sensors) {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
                throw null;
            }
            // SENSOR_DELAY_NORMAL asks the platform for its normal delivery rate, and each reading
            // arrives in onSensorChanged.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        List<Sensor> sensors = this.sensors;
        if (sensors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensors");
            throw null;
        }
        // Mirrors the loop in onResume, so no sensor stays registered to this fragment while it is
        // paused or stopped.
        for (Sensor sensor : sensors) {
            SensorManager sensorManager = this.sensorManager;
            if (sensorManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
                throw null;
            }
            sensorManager.unregisterListener(this, sensor);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final InfoFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A new AdView is made on every view creation, bound to the current context and given the
        // banner unit id from resources.
        AdView bannerView = new AdView(requireContext());
        this.adView = bannerView;
        bannerView.setAdUnitId(getString(R.string.banner_id));
        // Because the binding is reused, the container may still hold the previous view's banner;
        // clearing it first leaves only the new one.
        binding.adContainer.removeAllViews();
        FrameLayout adContainer = binding.adContainer;
        AdView currentAdView = this.adView;
        if (currentAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        adContainer.addView(currentAdView);
        // adsManager has to be assigned before onViewCreated runs, or this throws
        // UninitializedPropertyAccessException.
        AdManager adsManager = this.adsManager;
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        AdView bannerToLoad = this.adView;
        if (bannerToLoad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adView");
            throw null;
        }
        adsManager.loadBannerAd(bannerToLoad);
        binding.backButton.setOnClickListener(new ClickListener(this));
        LiveData sensorInfo = getSensorViewModel().sensorInfo;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Observing through the view lifecycle owner removes the observer with the view and adds a
        // new one on the next onViewCreated; LiveData also delivers its current value once the
        // observer becomes active.
        sensorInfo.observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                List list = (List) value;
                if (list != null) {
                    SensorFragment fragment = SensorFragment.this;
                    RecyclerView.LayoutManager layoutManager = binding.infoList.getLayoutManager();
                    // The layout manager's saved state is kept in layoutState and handed back
                    // through onRestoreInstanceState() after the new list is submitted. A null
                    // list is ignored and leaves the current rows in place.
                    fragment.layoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                    InfoFragmentBinding currentBinding = fragment.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView infoList = currentBinding.infoList;
                    AdInfoAdapter infoAdapter = fragment.adapter;
                    if (infoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The adapter is attached again on every update, and like adsManager it must
                    // be assigned before the first list arrives.
                    infoList.setAdapter(infoAdapter);
                    ListAdapter listAdapter = fragment.adapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // ListAdapter diffs the new list against the previous one and updates only the
                    // rows that changed.
                    listAdapter.submitList(list);
                    Parcelable savedState = fragment.layoutState;
                    if (savedState != null) {
                        RecyclerView.LayoutManager restoredLayoutManager = currentBinding.infoList.getLayoutManager();
                        if (restoredLayoutManager != null) {
                            restoredLayoutManager.onRestoreInstanceState(savedState);
                        }
                    }
                }
            }
        });
        // Passes null in place of a SensorEvent once the observer is attached, so
        // SensorViewModel.onSensorChanged has to accept a null event.
        getSensorViewModel().onSensorChanged(null);
    }

    @Override
    public void onDestroyView() {
        // The next onViewCreated builds a new banner, so this one is released with its view.
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Each call returns the single instance held by viewModelLazy.
     */
    public final SensorViewModel getSensorViewModel() {
        return (SensorViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Accuracy changes are ignored; only readings are forwarded.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Runs for each reading from any sensor registered in onResume; registerListener without a
        // Handler delivers these on the main thread.
        getSensorViewModel().onSensorChanged(event);
    }

    @Override
    public ResultViewModel getViewModel() {
        // Gives the base class the same view model as getSensorViewModel.
        return getSensorViewModel();
    }
}
