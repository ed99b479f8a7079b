/*
 * Gives CameraFragment its one-time injection: the base's injected flag is set before the call, so
 * repeated injectIfNeeded calls inject only once.
 */
package camerascreen;

import app.ui.camera.CameraFragmentInjector;
import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.view.main.camera.CameraFragment;

/**
 * Hilt base of CameraFragment: the shared Hilt fragment base, injecting through CameraFragmentInjector.
 */
public abstract class HiltCameraFragment extends HiltBaseFragment {
    @Override
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((CameraFragmentInjector) generatedComponent()).injectCameraFragment((CameraFragment) this);
        }
    }
}
