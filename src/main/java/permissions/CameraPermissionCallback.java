/*
 * Handles the boolean result of the camera permission request for one CameraFragment: it asks the
 * fragment's view model for the info of the fragment's camera.
 */
package permissions;

import androidx.activity.result.ActivityResultCallback;

import com.dalratra.cpuz.view.main.camera.CameraFragment;

/**
 * Result of the camera permission request: once granted, the selected camera's details are loaded
 * (and the list replaces the prompt). On a denial the prompt stays.
 */
public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    public final CameraFragment fragment;

    public CameraPermissionCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null result as a denial; cameraId is read when the result
        // arrives, not when the callback is built.
        if (Boolean.TRUE.equals(granted)) {
            this.fragment.getViewModel().getInfo(this.fragment.cameraId);
        }
    }
}
