/*
 * Shows camera information as a list with a details button and a permission prompt. The
 * constructor builds the view model lazy from the three provider functions and registers a camera
 * permission launcher whose result goes to CameraPermissionCallback. Both the cameraInfo and
 * cameraDetails LiveData pass non-null lists to bindCameraList, which replaces the adapter's list,
 * hides the prompt and relabels the details button by cameraId. The adapter field must be set
 * before either LiveData emits.
 */
package com.dalratra.cpuz.view.main.camera;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ui.AdInfoAdapter;
import com.google.android.gms.ads.AdView;
import camerascreen.CameraClickListener;
import camerascreen.HiltCameraFragment;
import databinding.FragmentCameraBinding;
import permissions.CameraPermissionCallback;
import app.state.ResultViewModel;

import com.dalratra.cpuz.viewmodel.main.camera.CameraViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class CameraFragment extends HiltCameraFragment {
    public static final int INITIAL_ID = 0;
    public AdView adView;
    public FragmentCameraBinding binding;
    public AdManager adsManager;
    public AdInfoAdapter adapter;
    /**
     * Compared with "0" in bindCameraList: "0" labels the details button with the front camera
     * string, any other value with the back camera string.
     */
    public String cameraId = "0";
    public final Lazy viewModelProvider;
    public final ActivityResultLauncher<String> permissionLauncher;

    public CameraFragment() {
        super();
        final OwnerProvider ownerProvider = new OwnerProvider(this);
        this.viewModelProvider = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), new ViewModelStoreProvider(ownerProvider), new FactoryProvider(ownerProvider, this));
        // Registering in the constructor meets the rule that activity result launchers be
        // registered before the fragment is created.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(this));
    }

    /**
     * Called by both observers; since submitList replaces the whole list, the list on screen is
     * whichever of the two LiveData values arrived last.
     */
    public static final void bindCameraList(CameraFragment fragment, List cameraList) {
        FragmentCameraBinding binding = fragment.binding;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.submitList(cameraList);
        View permissionRoot = binding.layoutPermission.getRoot();
        // The permission prompt is removed from layout once data arrives.
        permissionRoot.setVisibility(View.GONE);
        Button detailsButton;
        int textId;
        // Objects.equals keeps a null cameraId from throwing and sends it to the back camera
        // string.
        if (Objects.equals(fragment.cameraId, "0")) {
            detailsButton = binding.detailsButton;
            textId = com.dalratra.cpuz.R.string.front_cam_details;
        } else {
            detailsButton = binding.detailsButton;
            textId = com.dalratra.cpuz.R.string.back_cam_details;
        }
        detailsButton.setText(fragment.getString(textId));
    }

    public ResultViewModel getBaseViewModel() {
        return this.getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated once per fragment instance; later views reuse this root, and the layout's
        // fragment variable is set only here.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(inflater, com.dalratra.cpuz.R.layout.fragment_camera, container, false);
            this.binding.setFragment(this);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentCameraBinding binding = this.binding;
        // Both buttons use the same listener class, told apart only by the integer passed with the
        // fragment.
        binding.switchButton.setOnClickListener(new CameraClickListener(this, 0));
        binding.layoutPermission.grantButton.setOnClickListener(new CameraClickListener(this, 1));
        // Bound to the view lifecycle owner, so the observer goes away with the view; null lists
        // are skipped.
        this.getViewModel().cameraInfo.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                List list = (List) value;
                if (list != null) {
                    CameraFragment.bindCameraList(CameraFragment.this, list);
                }
            }
        });
        // Shares bindCameraList with the observer above, so either source refreshes the same list,
        // prompt and button.
        this.getViewModel().cameraDetails.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                List list = (List) value;
                if (list != null) {
                    CameraFragment.bindCameraList(CameraFragment.this, list);
                }
            }
        });
        // Launches the request only when the permission is already granted, so the result callback runs.
        if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            this.permissionLauncher.launch("android.permission.CAMERA", null);
        }
    }

    public final CameraViewModel getViewModel() {
        // The first call creates or retrieves the CameraViewModel from this fragment's store;
        // later calls reuse it.
        return (CameraViewModel) this.viewModelProvider.getValue();
    }
}
