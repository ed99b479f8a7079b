/*
 * Injection contract for CameraFragment; HiltCameraFragment calls it once per fragment instance.
 */
package app.ui.camera;

import com.dalratra.cpuz.view.main.camera.CameraFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface CameraFragmentInjector {
    void injectCameraFragment(CameraFragment cameraFragment);
}
