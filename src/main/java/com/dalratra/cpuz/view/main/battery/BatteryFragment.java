/*
 * Shows battery details as a list under a banner ad, refreshed from system battery broadcasts. The
 * view model comes from a lazy built in the constructor from the three provider functions, all
 * pointing at this fragment, so it lives in the fragment's own store. Between onResume and onPause
 * a receiver hands each battery intent to a coroutine in the view model's scope, and the view
 * model's items LiveData feeds the adapter. The adsManager and adapter fields must be set before
 * onViewCreated runs.
 */
package com.dalratra.cpuz.view.main.battery;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.AdInfoAdapter;
import com.google.android.gms.ads.AdView;
import app.battery.BatteryInfoCoroutine;
import app.ui.fragment.ClickListener;
import app.ui.fragment.HiltBaseFragment;
import databinding.FragmentBatteryBinding;
import app.state.ResultViewModel;

import com.dalratra.cpuz.viewmodel.main.battery.BatteryViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BatteryFragment extends HiltBaseFragment {
    public static final int INITIAL_ID = 0;
    public AdManager adsManager;
    public AdInfoAdapter adapter;
    public AdView adView;
    public FragmentBatteryBinding binding;
    /**
     * Created once per fragment; the view model itself is only built or fetched on the first
     * getValue call.
     */
    public final Lazy viewModelProvider;
    public final BroadcastReceiver batteryReceiver;

    public BatteryFragment() {
        super();
        final OwnerProvider ownerProvider = new OwnerProvider(this);
        this.viewModelProvider = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BatteryViewModel.class), new ViewModelStoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
        // Reloads the battery details in the view model on every battery status broadcast.
        this.batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    BatteryViewModel model = BatteryFragment.this.getViewModel();
                    // Each broadcast starts its own coroutine on the IO dispatcher, and because it
                    // runs in the view model scope, pending work is cancelled when the view model
                    // is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new BatteryInfoCoroutine(model, intent, null));
                }
            }
        };
    }

    public ResultViewModel getBaseViewModel() {
        return this.getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding outlives view destruction, so a recreated view reuses the first inflated
        // root instead of inflating again.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(inflater, com.dalratra.cpuz.R.layout.fragment_battery, container, false);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = this.getActivity();
        if (activity != null) {
            // Battery change is a sticky broadcast, so registering delivers the current status at
            // once and the list fills without waiting for a change.
            activity.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = this.getActivity();
        if (activity != null) {
            // Unregistering here balances the registration in onResume, so updates are only
            // handled while the fragment is resumed.
            activity.unregisterReceiver(this.batteryReceiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentBatteryBinding binding = this.binding;
        this.adView = new AdView(this.requireContext());
        this.adView.setAdUnitId(this.getString(com.dalratra.cpuz.R.string.banner_id));
        // Because the binding is reused across view recreations, the container can still hold an
        // earlier banner; clearing it leaves only the new one.
        binding.adContainer.removeAllViews();
        binding.adContainer.addView(this.adView);
        this.adsManager.loadBannerAd(this.adView);
        binding.backButton.setOnClickListener(new ClickListener(this));
        // Tied to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and added again on the next onViewCreated; null lists are ignored.
        this.getViewModel().items.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                List list = (List) value;
                if (list != null) {
                    BatteryFragment fragment = BatteryFragment.this;
                    RecyclerView recyclerView = fragment.binding.recyclerView;
                    // The adapter is attached on every emission, so the RecyclerView shows nothing
                    // until the first non-null list arrives.
                    recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.submitList(list);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The next onViewCreated builds a new banner, so this one is released with its view.
        adView.destroy();
        super.onDestroyView();
    }

    public final BatteryViewModel getViewModel() {
        // The first call creates or retrieves the BatteryViewModel from the fragment's store;
        // later calls return the same instance.
        return (BatteryViewModel) this.viewModelProvider.getValue();
    }
}
