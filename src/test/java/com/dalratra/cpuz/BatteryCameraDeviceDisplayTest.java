/*
 * Drives the Battery, Camera, Device and Display screens inside a running MainActivity, each
 * opened from Home by a navigation action through open. Each test first sets up the platform
 * through Robolectric: a sticky battery broadcast, a shadow camera with or without the permission,
 * the build values, or a screen qualifier. It then reads the screen's list as a title-to-value map
 * through rowsWhen, whose predicate names the state to wait for. Most tests end with
 * assertBannerAndBack, which needs the screen still shown when it is called.
 */
package com.dalratra.cpuz;

import static com.dalratra.cpuz.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;


import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.main.camera.CameraFragment;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

/** Battery, Camera, Device and Display screens, opened from Home through the nav host. */
@RunWith(RobolectricTestRunner.class)
public class BatteryCameraDeviceDisplayTest {
    /**
     * The Robolectric application, used to send broadcasts, read string resources and reach the
     * shadowed camera service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The banner is in place, the back button returns to Home and the banner is destroyed with the view. */
    private static void assertBannerAndBack(MainActivity activity) {
        // The banner is fetched before going back, because once Home replaces the screen its view
        // is no longer reachable through shown; one child while shown and none afterwards is what
        // the check compares.
        View root = shown(activity).requireView();
        AdView banner = (AdView) ((ViewGroup) root.findViewById(R.id.ad_container)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        root.findViewById(R.id.ib_back).performClick();
        idle();
        assertEquals(R.id.dest_main, activity.navController.getCurrentDestination().getId());
        assertEquals(0, banner.getChildCount());
    }

    /**
     * Builds the system battery intent with fixed health, plug, status and voltage. The scale is
     * 100, so the level is already the percentage, and the temperature is in tenths of a degree.
     */
    private static Intent battery(boolean present, int level, int tenthsOfDegree) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, present)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200);
    }

    @Test
    public void batteryListFollowsTheBatteryBroadcasts() throws Exception {
        // The broadcast is sticky, so the receiver the screen registers on opening gets it at
        // once. 315 tenths is 31.5 degrees and is shown as 31, so the reading is truncated.
        context.sendStickyBroadcast(battery(true, 50, 315));
        MainActivity activity = open(R.id.action_dest_main_to_dest_battery);
        String celsius = context.getString(R.string.degree_celsius);
        Map<String, String> rows = rowsWhen(activity, R.id.rv_info, r -> "50 %".equals(r.get("Level")));
        assertEquals("Good", rows.get("Health"));
        assertEquals("USB", rows.get("Plugged"));
        assertEquals("Charging", rows.get("Status"));
        assertEquals("31 " + celsius, rows.get("Temperature"));
        assertEquals("4200 mV", rows.get("Voltage"));

        // A second broadcast while the screen is open must replace the rows: level 49, and 300
        // tenths shown as 30.
        context.sendStickyBroadcast(battery(true, 49, 300));
        rows = rowsWhen(activity, R.id.rv_info, r -> "49 %".equals(r.get("Level")));
        assertEquals("30 " + celsius, rows.get("Temperature"));
        assertBannerAndBack(activity);
    }

    @Test
    public void batteryWithoutPresentExtraListsNothing() throws Exception {
        context.sendStickyBroadcast(battery(false, 50, 315));
        MainActivity activity = open(R.id.action_dest_main_to_dest_battery);
        // An empty list cannot be awaited, so background work gets a fixed 200 ms and the main
        // looper is drained before the check.
        Thread.sleep(200);
        idle();
        assertTrue(rows(activity, R.id.rv_info).isEmpty());
    }

    @Test
    public void cameraShowsThePromptUntilGrantedThenTheCharacteristicsOfEachCamera() throws Exception {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // Robolectric's characteristics have no key list of their own (getKeys reads native metadata).
        ReflectionHelpers.setField(front, "mKeys", Collections.singletonList(CameraCharacteristics.LENS_FACING));
        // Registers these characteristics as camera "0"; no camera "1" is added, which the switch
        // step below relies on.
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", front);
        MainActivity activity = open(R.id.action_dest_main_to_dest_camera);
        CameraFragment camera = (CameraFragment) shown(activity);
        View prompt = camera.binding.layoutPermission.getRoot();
        // Without the camera permission the prompt layout is visible and no rows are expected.
        assertEquals(View.VISIBLE, prompt.getVisibility());

        // The permission is granted in the shadow before the button is clicked, so the check made
        // on the click finds it and the characteristics load.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        camera.binding.layoutPermission.grantButton.performClick();
        Map<String, String> rows = rowsWhen(activity, R.id.rv_info, r -> r.containsKey("Facing"));
        // The facing is listed as the raw integer constant, not as a word.
        assertEquals(String.valueOf(CameraCharacteristics.LENS_FACING_FRONT), rows.get("Facing"));
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(context.getString(R.string.front_cam_details), camera.binding.detailsButton.getText().toString());

        // The device has no camera "1": its list is empty.
        camera.binding.switchButton.performClick();
        // The switch moves from camera "0" to "1", and the details button text flips from front to
        // back.
        assertEquals("1", camera.cameraId);
        rowsWhen(activity, R.id.rv_info, Map::isEmpty);
        assertEquals(context.getString(R.string.back_cam_details), camera.binding.detailsButton.getText().toString());
    }

    @Test
    public void cameraAlreadyGrantedListsAtOnce() throws Exception {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        ReflectionHelpers.setField(back, "mKeys", Collections.singletonList(CameraCharacteristics.LENS_FACING));
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        // With the permission granted before the screen opens, no click is needed: the rows load
        // on opening and the prompt is hidden.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = open(R.id.action_dest_main_to_dest_camera);
        Map<String, String> rows = rowsWhen(activity, R.id.rv_info, r -> r.containsKey("Facing"));
        assertEquals(String.valueOf(CameraCharacteristics.LENS_FACING_BACK), rows.get("Facing"));
        assertEquals(View.GONE, ((CameraFragment) shown(activity)).binding.layoutPermission.getRoot().getVisibility());
    }

    @Test
    public void deviceListShowsTheBuildValues() throws Exception {
        MainActivity activity = open(R.id.action_dest_main_to_dest_device);
        Map<String, String> rows = rowsWhen(activity, R.id.rv_info, r -> r.containsKey("Brand"));
        // The rows must hold whatever Build reports under Robolectric, with no formatting applied.
        assertEquals(Build.BRAND, rows.get("Brand"));
        assertEquals(Build.MODEL, rows.get("Model"));
        assertEquals(Build.FINGERPRINT, rows.get("Fingerprint"));
        assertBannerAndBack(activity);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp-port-xxhdpi")
    public void displayListShowsTheDisplayMetrics() throws Exception {
        MainActivity activity = open(R.id.action_dest_main_to_dest_display);
        Map<String, String> rows = rowsWhen(activity, R.id.rv_info, r -> r.containsKey("Resolution"));
        assertEquals("1200 x 2400 px", rows.get("Resolution"));
        assertEquals("480 dpi", rows.get("Density"));
        assertEquals("Portrait", rows.get("Orientation"));
        assertBannerAndBack(activity);
    }
}
