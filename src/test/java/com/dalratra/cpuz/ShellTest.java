/*
 * Tests for the app's shell: the splash screen handing off to MainActivity, the bottom navigation
 * bar, and the saved theme and language. Navigation is driven through the bar's items, through
 * selectNavItem and through onBackPressed. The bar's visibility is checked on every detail screen.
 * AppCompat's night mode and the JVM default locale are process-wide and are changed by the app,
 * so resetGlobals restores both after every test.
 */
package com.dalratra.cpuz;

import static com.dalratra.cpuz.Screens.shown;
import static com.dalratra.cpuz.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;

import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.main.MainFragment;
import com.dalratra.cpuz.view.splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * This is captured when the test instance is built, before the test changes anything, so it
     * holds the system locale both for restoring and for the comparison in the last test.
     */
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void resetGlobals() {
        // Both values outlive the test's activities, and a leftover night mode or locale would
        // change what later tests render.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(systemLocale);
    }

    @Test
    public void launcherOpensMainOnceAfterTwoSecondsAndMainShowsHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A second resume within the 2 s posts a second hand-off; only one may start MainActivity.
        splash.pause().resume();
        // Nothing has started yet, because the hand-off is posted with a delay.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        // Advancing the clock by two seconds runs every hand-off posted by the two resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second poll finds nothing, so MainActivity was started only once even though two
        // hand-offs were posted.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(splash.get().isFinishing());
        assertNotNull(splash.get().preferences);

        // Main is built from the intent the splash sent, so it starts just as it would when
        // launched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dest_main, main.navController.getCurrentDestination().getId());
        assertTrue(shown(main) instanceof MainFragment);
        assertEquals(View.VISIBLE, main.binding.bottomNavMain.getVisibility());
        // On Home the bar is visible and its selected item is Home too.
        assertEquals(R.id.dest_main, main.binding.bottomNavMain.getSelectedItemId());
    }

    @Test
    public void bottomTabsOpenTheirScreensAndFollowBackNavigation() {
        MainActivity activity = start();
        BottomNavigationView bar = activity.binding.bottomNavMain;
        NavController nav = activity.navController;
        // The order ends on dest_main, so the loop finishes back on Home. Each tab must both open
        // its destination and become the bar's selected item.
        int[] tabs = {R.id.dest_more, R.id.dest_settings, R.id.dest_feedback, R.id.dest_main};
        for (int tab : tabs) {
            bar.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, nav.getCurrentDestination().getId());
            assertEquals(tab, bar.getSelectedItemId());
        }
        // selectNavItem (used by the More list) switches tabs too; null changes nothing.
        activity.selectNavItem(R.id.dest_settings);
        activity.selectNavItem(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The null call made no change, so Settings, chosen just before it, is still current.
        assertEquals(R.id.dest_settings, nav.getCurrentDestination().getId());

        // Back from a tab returns to Home, and the bar's selection follows the destination.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dest_main, nav.getCurrentDestination().getId());
        assertEquals(R.id.dest_main, bar.getSelectedItemId());
    }

    @Test
    public void barIsHiddenOnDetailScreensAndShownAgainOnReturn() {
        MainActivity activity = start();
        BottomNavigationView bar = activity.binding.bottomNavMain;
        // These are every detail screen reachable from Home, each reached through its own action.
        int[] actions = {R.id.action_dest_main_to_dest_memory, R.id.action_dest_main_to_dest_battery,
                R.id.action_dest_main_to_dest_camera, R.id.action_dest_main_to_dest_device,
                R.id.action_dest_main_to_dest_display, R.id.action_dest_main_to_dest_sensor,
                R.id.action_dest_main_to_dest_sim, R.id.action_dest_main_to_dest_system,
                R.id.action_dest_main_to_dest_wifi};
        for (int action : actions) {
            activity.navController.navigate(action);
            shadowOf(Looper.getMainLooper()).idle();
            // The bar is GONE, not merely invisible, while a detail screen is shown.
            assertEquals(View.GONE, bar.getVisibility());
            // Each detail screen was injected through its own Hilt base.
            assertTrue(shown(activity) instanceof app.ui.fragment.HiltBaseFragment
                    || shown(activity) instanceof ui.hilt.HiltBaseFragment);
            // Going back each time puts the activity on Home again, where the next action is
            // defined.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, bar.getVisibility());
            assertEquals(R.id.dest_main, activity.navController.getCurrentDestination().getId());
        }
    }

    @Test
    public void savedThemeAndLanguageApplyAtStartAndAfterRecreate() {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences file is named after the app_name string. Theme 2 and lang "fr" give dark
        // mode and French, as the assertions below show.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putInt("theme", 2).putString("lang", "fr").commit();
        // No extra idle is needed here: the saved theme and language already apply once setup()
        // returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Configuration config = controller.get().getResources().getConfiguration();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, config.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals("fr", config.getLocales().get(0).getLanguage());

        // Settings saves light mode and the "default" language, then recreates the activity.
        app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putInt("theme", 1).putString("lang", "default").commit();
        // recreate() builds a new activity, which reads the preferences again. Theme 1 gives light
        // mode, and "default" falls back to the system language.
        config = controller.recreate().get().getResources().getConfiguration();
        assertEquals(Configuration.UI_MODE_NIGHT_NO, config.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(systemLocale.getLanguage(), config.getLocales().get(0).getLanguage());
    }
}
