/*
 * One click listener class serves two buttons of the camera screen, told apart by the type given
 * at construction. Type 0 hands the click to a CameraToggleListener; any other type asks for the
 * camera permission through the fragment's launcher.
 */
package camerascreen;

import android.view.View;

import app.camera.CameraToggleListener;
import app.databinding.CameraFragmentBinding;

import com.dalratra.cpuz.view.main.camera.CameraFragment;

/**
 * Clicks of the camera screen: type 0 is the switch button, type 1 the grant button of the
 * permission prompt.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final CameraFragment fragment;
    public final int type;

    public CameraClickListener(CameraFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The switch itself is CameraToggleListener's, which reads the fragment from the
                // binding.
                new CameraToggleListener((CameraFragmentBinding) this.fragment.binding, 0).onClick(view);
                return;
            default:
                // The result goes to CameraPermissionCallback.
                this.fragment.permissionLauncher.launch("android.permission.CAMERA");
                return;
        }
    }
}
