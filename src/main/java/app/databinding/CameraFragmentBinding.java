/*
 * Adds no views or state. Construction is forwarded unchanged, and the class only joins
 * FragmentCameraBinding to the ToggleHost interface.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraToggleListener;
import databinding.FragmentCameraBinding;
import databinding.LayoutPermissionBinding;

/**
 * The fragment_camera binding under the name CameraToggleListener reads it by; it is the host
 * that listener is given. The fields are in FragmentCameraBinding.
 */
public abstract class CameraFragmentBinding extends FragmentCameraBinding implements CameraToggleListener.ToggleHost {

    /**
     * This class declares no method, so whatever ToggleHost requires must come from
     * FragmentCameraBinding or from a concrete subclass.
     */
    public CameraFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton detailsButton, LayoutPermissionBinding layoutPermission, RecyclerView recyclerView, AppCompatImageButton switchButton) {
        super(_bindingComponent, _root, _localFieldCount, detailsButton, layoutPermission, recyclerView, switchButton);
    }
}
