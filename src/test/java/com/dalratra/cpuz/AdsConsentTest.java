/*
 * Robolectric checks of ad placement and the start-up consent flow. launch builds MainActivity
 * through resume and drains the main looper. open navigates the main nav host and returns the view
 * of the current destination fragment, and findNativeAd polls that view tree. Each test drives the
 * app through these helpers, then reads views, the shadow dialog records or the application's
 * consent status.
 */
package com.dalratra.cpuz;

import static com.dalratra.cpuz.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.dalratra.cpuz.view.main.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.preferences.AppPreferences;

/** Ads on the detail screens and lists, and the consent flow at start. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {

    /**
     * Idling after setup runs the tasks posted during start-up, such as showing the consent form,
     * before any assertion.
     */
    private MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Idling lets the navigation's fragment transaction commit; the host's primary navigation
     * fragment is then the destination just opened, and requireView throws if it has no view.
     */
    private View open(MainActivity activity, int destination) {
        Navigation.findNavController(activity, R.id.nav_host_main).navigate(destination);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    /** Waits for rows loaded off the main thread, then returns the first native ad view in the tree. */
    private static NativeAdView findNativeAd(View root) throws InterruptedException {
        // At most 100 rounds with 20 ms sleeps, roughly 2 s of waiting plus idling, before it
        // gives up and returns null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A list creates its rows only during layout, so each round measures at exactly 1080
            // px wide and up to 20000 px tall, then lays out before searching.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            NativeAdView found = find(root, NativeAdView.class);
            if (found != null) return found;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void detailScreenShowsItsBanner() {
        MainActivity activity = launch();
        View screen = open(activity, R.id.dest_device);

        ViewGroup container = screen.findViewById(R.id.ad_container);
        // The device screen's ad container must hold exactly one view, the AdView, whose unit id
        // comes from the banner_id string.
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(activity.getString(R.string.banner_id), banner.getAdUnitId());
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void listShowsNativeAdRowRenderedByBinder() throws InterruptedException {
        MainActivity activity = launch();
        View screen = open(activity, R.id.dest_device);

        NativeAdView ad = findNativeAd(screen.findViewById(R.id.rv_info));
        assertNotNull(ad);
        assertEquals("Test ad", ((TextView) ad.getHeadlineView()).getText().toString());
        // Optional assets the ad lacks are hidden; the icon collapses.
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        // The ad view must sit directly inside the container whose id is ad_unified_container.
        assertEquals(R.id.ad_unified_container, ((View) ad.getParent()).getId());
    }

    @Test
    public void consentRequiredShowsFormAndClosingIsHandled() {
        // Status and form availability are set on the application's consent information before
        // launch, so the start-up flow reads them.
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        consent.setConsentFormAvailable(true);
        consent.setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED);
        launch();

        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(form);
        assertTrue(form.isShowing());
        // Clicking the positive button closes the form; idling then runs what follows the close.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Closing reloads the form, which is not shown again once consent is obtained.
        assertFalse(form.isShowing());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());
        // Only one dialog shown in total proves the reloaded form was not displayed again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentNotRequiredOrNoFormShowsNothing() {
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        consent.setConsentFormAvailable(true);
        consent.setConsentStatus(ConsentInformation.ConsentStatus.NOT_REQUIRED);
        // NOT_REQUIRED with a form available shows no dialog.
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The second launch in the same test flips the case: consent is required but no form is
        // available, and there is still no dialog.
        consent.setConsentFormAvailable(false);
        consent.setConsentStatus(ConsentInformation.ConsentStatus.REQUIRED);
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void interstitialShowsOnEverySecondCall() {
        MainActivity activity = launch();
        // A fresh AdManager over the activity's application context and its own AppPreferences.
        AdManager adManager = new AdManager(activity.getApplicationContext(), new AppPreferences(activity));

        // Worked sequence: call 1 shows nothing, call 2 shows one dialog, and call 3 adds none, so
        // the shown-dialog count stays 1.
        adManager.maybeLoadInterstitialAd(activity, "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        adManager.maybeLoadInterstitialAd(activity, "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        adManager.maybeLoadInterstitialAd(activity, "2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
