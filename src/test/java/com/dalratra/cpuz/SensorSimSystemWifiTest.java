/*
 * Robolectric tests for the Sensor, SIM, System and Wi-Fi detail screens. Each test first sets up
 * the shadowed system service the screen reads, then opens the screen from Home with its
 * navigation action. It reads the rows through the Screens helpers, waiting with rowsWhen where
 * the load finishes off the main thread. Most tests end in pressBack, which checks both the return
 * to Home and that the screen's banner is emptied along with its view. One test calls
 * SimInfoRepository directly, without a screen, to check how it reloads.
 */
package com.dalratra.cpuz;

import static com.dalratra.cpuz.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.main.sensor.SensorFragment;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.model.ItemInfo;
import app.sim.info.SimInfoRepository;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Sensor, SIM, System and Wi-Fi screens, opened from Home through the nav host. */
@RunWith(RobolectricTestRunner.class)
public class SensorSimSystemWifiTest {
    /**
     * This is the application context. The sensor, telephony and Wi-Fi shadows are configured
     * through it before a screen opens, and the screens' rows reflect those values.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Goes back to Home; the screen's banner is destroyed with its view. */
    private static void pressBack(MainActivity activity, int backId) {
        // The banner must hold exactly one child before back and none afterwards. The back control
        // differs by screen: ib_back on most screens, btm_nav on Wi-Fi.
        View root = shown(activity).requireView();
        AdView banner = find(root, AdView.class);
        assertEquals(1, banner.getChildCount());
        root.findViewById(backId).performClick();
        idle();
        // The click is queued until the idle above runs, so the destination check and the banner
        // check must both come after it.
        assertEquals(R.id.dest_main, activity.navController.getCurrentDestination().getId());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void sensorScreenListsEachSensorAndShowsReadingsOnlyWhileResumed() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Two sensors of different types are registered before the screen opens, so the list must
        // hold exactly these two rows.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(accelerometer).setName("Accelerometer");
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(light).setName("Light");
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(light);

        MainActivity activity = open(R.id.action_dest_main_to_dest_sensor);
        SensorFragment fragment = (SensorFragment) shown(activity);
        Map<String, String> rows = rows(activity, R.id.rv_info);
        assertEquals(2, rows.size());
        // Until a sensor sends an event, its row value is the empty string.
        assertEquals("", rows.get("Accelerometer"));
        // The fragment is itself the listener and is registered once for each listed sensor.
        assertTrue(shadowOf(sensorManager).hasListener(fragment, accelerometer));
        assertTrue(shadowOf(sensorManager).hasListener(fragment, light));

        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {9.81f, 0.04f, -0.16f}).build());
        idle();
        rows = rows(activity, R.id.rv_info);
        // The values 9.81, 0.04 and -0.16 are rounded to one decimal, giving 9.8, 0.0 and -0.2
        // inside brackets. Only the sensor that sent the event changes; Light stays empty.
        assertEquals("[9.8, 0.0, -0.2]", rows.get("Accelerometer"));
        assertEquals("", rows.get("Light"));

        pressBack(activity, R.id.ib_back);
        // Once the screen is left, no registration remains for the fragment, so readings are only
        // delivered while the screen is resumed.
        assertFalse(shadowOf(sensorManager).hasListener(fragment));
    }

    @Test
    public void sensorUpdatesKeepTheListScrollPosition() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor last = null;
        // Sixty rows are much taller than the 400-pixel window used below, so the list can sit
        // well away from the top. The variable last keeps the final sensor so the event can come
        // from it.
        for (int i = 0; i < 60; i++) {
            last = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
            shadowOf(last).setName("Sensor " + i);
            shadowOf(sensorManager).addSensor(last);
        }
        MainActivity activity = open(R.id.action_dest_main_to_dest_sensor);
        RecyclerView list = shown(activity).requireView().findViewById(R.id.rv_info);
        // scrollToPosition only records the request. The layout on the next line applies it.
        list.scrollToPosition(45);
        layout(list, 400);
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        // A first visible position above 0 proves the list really scrolled before the update
        // arrives.
        assertTrue(first > 0);

        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(last, new float[] {120f}).build());
        idle();
        layout(list, 400);
        // If the reading's refresh had put the list back at the top, this position would now be 0
        // rather than the one recorded before the event.
        assertEquals(first, layoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void simScreenShowsTelephonyValuesAndUnknownBaseband() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The network and SIM operators get different ids and names, so a screen that showed one
        // in place of the other would fail the checks below.
        shadowOf(telephony).setSimCountryIso("de");
        shadowOf(telephony).setNetworkOperator("26201");
        shadowOf(telephony).setNetworkOperatorName("Net One");
        shadowOf(telephony).setSimOperator("26202");
        shadowOf(telephony).setSimOperatorName("Sim Two");
        shadowOf(telephony).setIsSmsCapable(true);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);

        MainActivity activity = open(R.id.action_dest_main_to_dest_sim);
        Map<String, String> rows = rows(activity, R.id.rv_info);
        assertEquals("de", rows.get(context.getString(R.string.country_iso)));
        assertEquals("26201", rows.get(context.getString(R.string.network_operator_id)));
        assertEquals("Net One", rows.get(context.getString(R.string.network_operator_name)));
        assertEquals("26202", rows.get(context.getString(R.string.sim_operator_id)));
        assertEquals("Sim Two", rows.get(context.getString(R.string.sim_operator_name)));
        // The SMS flag is shown as the text "true", while the phone type and SIM state are shown
        // as localized words instead of their constants.
        assertEquals("true", rows.get(context.getString(R.string.sms_capable)));
        assertEquals(context.getString(R.string.gsm), rows.get(context.getString(R.string.phone_type)));
        assertEquals(context.getString(R.string.ready), rows.get(context.getString(R.string.sim_state)));
        // The device gives no baseband version here (Build.getRadioVersion() is null).
        assertEquals(context.getString(R.string.unknown), rows.get(context.getString(R.string.base_band)));
        // The screen has eleven rows, including some this test does not check one by one.
        assertEquals(11, rows.size());

        pressBack(activity, R.id.ib_back);
    }

    @Test
    public void simReloadAfterTheLanguageChangedListsTheRowsUnderTheNewLabels() throws Exception {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName("Sim Two");
        // The repository is app-wide; between two loads the app's language gives a new label.
        String[] dataEnabled = {context.getString(R.string.data_enabled)};
        Resources base = context.getResources();
        // These Resources are built from the real assets, metrics and configuration and differ
        // only in getText for data_enabled. That lets the label change between two loads without
        // switching the locale.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public CharSequence getText(int id) {
                return id == R.string.data_enabled ? dataEnabled[0] : super.getText(id);
            }
        };
        // The wrapper hands the repository those Resources, so every label it looks up passes
        // through the override.
        SimInfoRepository repository = new SimInfoRepository(new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
        // runBlocking runs the suspending loadInfo to completion on the test thread, with done as
        // its continuation.
        BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.loadInfo(done));
        dataEnabled[0] = "Données activées";
        // The second load runs after the label has changed, as it would after the app's language
        // changed.
        BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.loadInfo(done));
        List<ItemInfo> rows = repository.getInfoList().getValue();
        // Rows are keyed by their labels, so finding the new text proves the second load read the
        // labels again rather than keeping those from the first load.
        assertEquals(12, rows.size());
        assertTrue(rows.stream().anyMatch(row -> row.key.equals("Données activées")));
    }

    @Test
    public void systemScreenShowsBuildRowsAndTicksUptimeWhileResumed() throws Exception {
        MainActivity activity = open(R.id.action_dest_main_to_dest_system);
        // The System rows arrive from a background load, so this waits for the first non-empty
        // list.
        Map<String, String> rows = rowsWhen(activity, R.id.rv_info, r -> !r.isEmpty());
        // The expected API level is the SDK this Robolectric run emulates, and root access reads
        // as no under it.
        assertEquals("35", rows.get(context.getString(R.string.api_level)));
        assertEquals(context.getString(R.string.no), rows.get(context.getString(R.string.root_access)));
        String uptimeLabel = context.getString(R.string.system_uptime);
        String before = rows.get(uptimeLabel);
        assertTrue(before.matches("\\d{2}:\\d{2}:\\d{2}"));

        // Advancing the looper clock by three seconds runs the posted uptime ticks. The value has
        // seconds precision, so its text must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String after = rows(activity, R.id.rv_info).get(uptimeLabel);
        assertNotEquals(before, after);
        assertTrue(after.matches("\\d{2}:\\d{2}:\\d{2}"));

        pressBack(activity, R.id.ib_back);
    }

    @Test
    public void wifiScreenShowsTheConnectionAndTheDisabledTextWhenOff() throws Exception {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setFrequency(2412);
        shadowOf(info).setLinkSpeed(72);
        // The connection info and DHCP data are set on the shadow before the screen opens, and the
        // screen reads them from there.
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0101A8C0; // 192.168.1.1, little-endian as Android stores it
        dhcp.dns1 = 0x08080808;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // Wi-Fi is switched on first so the screen shows the connection rather than the disabled
        // text.
        wifi.setWifiEnabled(true);

        MainActivity activity = open(R.id.action_dest_main_to_dest_wifi);
        Map<String, String> rows = rowsWhen(activity, R.id.wifi_view, r -> !r.isEmpty());
        // The check uses contains rather than equals, so characters the screen adds around the
        // SSID do not matter.
        assertTrue(rows.get(context.getString(R.string.wifi_name)).contains("Home"));
        assertEquals("2412 " + context.getString(R.string.mhz), rows.get(context.getString(R.string.frequency)));
        assertEquals("72 " + context.getString(R.string.mbps), rows.get(context.getString(R.string.link_speed)));
        assertEquals("192.168.1.1", rows.get(context.getString(R.string.network_ip)));
        // The BSSID is set in lower case and shown in upper case.
        assertEquals("AA:BB:CC:DD:EE:FF", rows.get(context.getString(R.string.network_mac)));
        assertEquals("8.8.8.8", rows.get(context.getString(R.string.dns_address_1)));
        assertEquals(9, rows.size());
        // The Wi-Fi screen's back control is the btm_nav view, not ib_back.
        pressBack(activity, R.id.btm_nav);

        wifi.setWifiEnabled(false);
        // The same activity is reused. It is back on Home after pressBack, where this action is
        // defined.
        activity.navController.navigate(R.id.action_dest_main_to_dest_wifi);
        idle();
        String disabled = context.getString(R.string.wifi_is_disabled);
        // The check waits for the disabled text specifically, because rows without it would also
        // pass a non-empty check.
        rows = rowsWhen(activity, R.id.wifi_view, r -> r.containsValue(disabled));
        // All nine titles stay in the list, and every value becomes the disabled text.
        assertEquals(9, rows.size());
        for (String value : rows.values()) {
            assertEquals(disabled, value);
        }
    }

    @Test
    public void wifiWithoutBssidStillShowsItsList() throws Exception {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // With no BSSID and empty DHCP data, the screen must still load its rows and show unknown
        // for the MAC address.
        shadowOf(info).setBSSID(null);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setDhcpInfo(new DhcpInfo());
        wifi.setWifiEnabled(true);

        MainActivity activity = open(R.id.action_dest_main_to_dest_wifi);
        Map<String, String> rows = rowsWhen(activity, R.id.wifi_view, r -> !r.isEmpty());
        assertEquals(context.getString(R.string.unknown), rows.get(context.getString(R.string.network_mac)));
    }
}
