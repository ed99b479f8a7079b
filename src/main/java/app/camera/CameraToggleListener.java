/*
 * Switches the bound camera fragment between camera ids "0" and "1" on each click, then asks its
 * view model for info on the new id, and then lets the ad manager try an interstitial. Any id
 * other than "0", including a missing one, becomes "0".
 */
package app.camera;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalratra.cpuz.view.main.camera.CameraFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdManager;

import app.databinding.CameraFragmentBinding;

public final class CameraToggleListener implements View.OnClickListener {
    public final ToggleHost host;

    public interface ToggleHost {}

    public CameraToggleListener(ToggleHost host, int sourceId) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // The host must be a CameraFragmentBinding at runtime or this cast fails; with no fragment
        // bound, the click does nothing.
        CameraFragment cameraFragment = ((CameraFragmentBinding) this.host).fragment;
        if (cameraFragment != null) {
            // Toggle between camera "0" and camera "1"
            cameraFragment.cameraId = Intrinsics.areEqual(cameraFragment.cameraId, "0") ? "1" : "0";
            cameraFragment.getViewModel().getInfo(cameraFragment.cameraId);
            FragmentActivity activity = cameraFragment.getActivity();
            if (activity != null) {
                AdManager adManager = cameraFragment.adsManager;
                if (adManager != null) {
                    // The ad step runs only while the fragment is attached to an activity.
                    adManager.maybeLoadInterstitialAd(activity, "2");
                } else {
                    // Reaching here means the fragment's adsManager was never set, so the click
                    // ends in an exception.
                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                    throw null;
                }
            }
        }
    }
}
