/*
 * Tests for the More, Settings, Languages and Feedback tabs, all driven inside one MainActivity
 * that openTab starts lazily and keeps in controller. Tabs are switched with selectNavItem, and
 * the shown fragment is read from the nav host. holder keeps laying out a RecyclerView until the
 * wanted position is bound, because adapters can fill their lists from background work. The checks
 * look at started intents, the app's SharedPreferences, WorkManager work by tag, the theme dialog,
 * and activity recreation. resetGlobals destroys the activity and restores night mode and locale
 * so nothing carries into the next test.
 */
package com.dalratra.cpuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.main.feedback.FeedbackFragment;
import com.dalratra.cpuz.view.main.more.MoreFragment;
import com.dalratra.cpuz.view.main.settings.SettingsFragment;
import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.databinding.FragmentFeedbackBinding;
import app.databinding.ItemSettingBinding;
import app.databinding.SwitchItemBinding;
import app.settings.SettingsAdapter;
import app.view.hilt.LanguagesAdapter;
import ui.more.MoreAdapter;

/** The More, Settings, Languages and Feedback tabs, driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private final Locale systemLocale = Locale.getDefault();
    /**
     * It stays null until the first openTab. After a theme or language change recreates the
     * activity, controller.get() returns the new instance, which the assertNotSame checks rely on.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void resetGlobals() {
        // A live activity of this test would otherwise be recreated by the next test's night mode.
        if (controller != null) {
            // The activity is taken down in lifecycle order (pause, then stop, then destroy)
            // before the global night mode is reset.
            controller.pause().stop().destroy();
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Locale.setDefault(systemLocale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets work posted from background threads reach the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 200 passes of 10 ms, about two seconds, after which the assertion fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment openTab(int tab) {
        // The activity is created only once, so every tab a test opens shares it, along with state
        // such as the Feedback ticks.
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            idle();
        }
        controller.get().selectNavItem(tab);
        idle();
        return shown();
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private static <H extends RecyclerView.ViewHolder> H holder(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> {
            // AT_MOST lets the list size itself to its content, up to 20000 pixels. The layout is
            // repeated on each poll because the adapter's items may arrive later.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The cast is unchecked, so the caller chooses the holder type. A wrong choice only fails
        // as a ClassCastException at the caller's assignment.
        return (H) list.findViewHolderForAdapterPosition(position);
    }

    private static View row(RecyclerView list, int position) throws InterruptedException {
        return holder(list, position).itemView;
    }

    private static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the same file the app uses, opened again on every call, so it shows what the app
        // has committed.
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private Intent clickMoreRow(int position) throws InterruptedException {
        // Opening More each time brings the list back after a row has navigated to another tab.
        MoreFragment more = (MoreFragment) openTab(R.id.dest_more);
        row(more.binding.rvMore, position).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns. A null means the row started
        // nothing outside the app.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void moreRowsDoTheirActions() throws InterruptedException {
        MoreFragment more = (MoreFragment) openTab(R.id.dest_more);
        RecyclerView list = more.binding.rvMore;
        // The list has eight rows. The first is titled Settings, the row at position 2 has view
        // type 2, and the last row has view type 3.
        assertEquals("Settings", ((MoreAdapter.ItemHolder) holder(list, 0)).binding.titleView.getText().toString());
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(2));
        assertEquals(3, list.getAdapter().getItemViewType(7));

        // The Settings and Feedback rows switch tabs inside the activity, so they start no outside
        // activity.
        assertNull(clickMoreRow(0));
        assertTrue(shown() instanceof SettingsFragment);
        assertNull(clickMoreRow(1));
        assertTrue(shown() instanceof FeedbackFragment);

        Intent privacy = clickMoreRow(3);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(controller.get().getString(R.string.privacy_policy_link), privacy.getDataString());
        // The toolbar colour extra from Custom Tabs shows that the privacy link opens as a custom
        // tab.
        assertTrue(privacy.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR"));

        Intent share = clickMoreRow(4);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text contains the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.dalratra.cpuz"));

        assertEquals("market://details?id=com.dalratra.cpuz", clickMoreRow(5).getDataString());
        assertEquals("market://search?q=pub:Example Apps", clickMoreRow(6).getDataString());
        // The last row starts nothing, and More stays shown.
        assertNull(clickMoreRow(7));
        assertTrue(shown() instanceof MoreFragment);
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() throws Exception {
        // Only a browser is installed and activity checks are on, so the market intent fails.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checks on, Robolectric throws for an intent that no activity resolves. The
        // market intents fail, and the app falls back to http links, which the browser registered
        // above can handle.
        shadowOf(app).checkActivities(true);

        assertEquals("http://play.google.com/store/apps/details?id=com.dalratra.cpuz", clickMoreRow(5).getDataString());
        assertEquals("http://play.google.com/store/search?q=pub:Example Apps", clickMoreRow(6).getDataString());
    }

    @Test
    public void notificationsSwitchSchedulesThenCancelsTheWeeklyWorker() throws Exception {
        SettingsFragment settings = (SettingsFragment) openTab(R.id.dest_settings);
        RecyclerView list = settings.binding.settingsList;
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());

        // Row 0 is the notifications switch. The first tap turns it on.
        row(list, 0).performClick();
        idle();
        assertTrue(prefs().getBoolean("notification", false));
        // Exactly one work item carries the PeriodicWorker tag, and it is still pending or
        // running.
        List<WorkInfo> works = workManager.getWorkInfosByTag("PeriodicWorker").get();
        assertEquals(1, works.size());
        assertFalse(works.get(0).getState().isFinished());
        SwitchItemBinding switchRow = ((SettingsAdapter.SwitchViewHolder) holder(list, 0)).binding;
        assertEquals("On", switchRow.value.getText().toString());
        // The icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.ic_checked, shadowOf(switchRow.switchIcon.getDrawable()).getCreatedFromResId());

        row(list, 0).performClick();
        idle();
        assertFalse(prefs().getBoolean("notification", true));
        // Cancelled work stays listed under its tag, so the same single item now reads CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosByTag("PeriodicWorker").get().get(0).getState());
        // The holder is fetched again because rebinding after the change can supply a different
        // one.
        switchRow = ((SettingsAdapter.SwitchViewHolder) holder(list, 0)).binding;
        assertEquals("Off", switchRow.value.getText().toString());
    }

    private ListView openThemeDialog() throws InterruptedException {
        SettingsFragment settings = (SettingsFragment) openTab(R.id.dest_settings);
        row(settings.binding.settingsList, 1).performClick();
        idle();
        // The theme row opens an AppCompat alert dialog whose list holds the single-choice
        // options.
        return ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void themeChoiceIsSavedAndAppliedAfterRecreate() throws InterruptedException {
        ListView choices = openThemeDialog();
        MainActivity before = controller.get();
        // With no theme saved, position 0 is the checked choice.
        assertEquals(0, choices.getCheckedItemPosition());
        // Choosing position 2 saves 2, sets night mode on, and recreates the activity.
        choices.performItemClick(null, 2, 2);
        idle();

        assertEquals(2, prefs().getInt("theme", -1));
        assertNotSame(before, controller.get());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Configuration config = controller.get().getResources().getConfiguration();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, config.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The fragment is looked up again because the recreated activity built a new one.
        SettingsFragment settings = (SettingsFragment) shown();
        assertEquals("Dark", ((SettingsAdapter.NotificationViewHolder) holder(settings.binding.settingsList, 1))
                .binding.value.getText().toString());
    }

    @Test
    public void themeDialogKeepsTheCurrentChoiceAndSavesSystemDefaultAsMinusOne() throws InterruptedException {
        // A saved theme of 1 makes position 1 the checked choice when the dialog opens.
        prefs().edit().putInt("theme", 1).commit();
        ListView choices = openThemeDialog();
        assertEquals(1, choices.getCheckedItemPosition());
        MainActivity before = controller.get();
        // The current mode is not applied again: no recreate.
        choices.performItemClick(null, 1, 1);
        idle();
        assertSame(before, controller.get());

        // Choosing position 0 saves -1 and means following the system. It differs from the saved
        // light mode, so this time the activity is recreated.
        openThemeDialog().performItemClick(null, 0, 0);
        idle();
        assertEquals(-1, prefs().getInt("theme", 0));
        assertNotSame(before, controller.get());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languageChoiceIsSavedAndTheActivityComesBackInIt() throws InterruptedException {
        SettingsFragment settings = (SettingsFragment) openTab(R.id.dest_settings);
        row(settings.binding.settingsList, 2).performClick();
        idle();
        LanguagesFragment languages = (LanguagesFragment) shown();
        RecyclerView list = languages.binding.languageList;
        // There are five languages. With no language saved, the first row, the system default,
        // shows the icon that marks the one in use.
        assertEquals(5, list.getAdapter().getItemCount());
        ItemSettingBinding first = ((LanguagesAdapter.LanguageHolder) holder(list, 0)).binding;
        assertEquals(View.VISIBLE, first.iconView.getVisibility());
        ItemSettingBinding french = ((LanguagesAdapter.LanguageHolder) holder(list, 2)).binding;
        assertEquals("Français", french.titleView.getText().toString());
        assertEquals(View.INVISIBLE, french.iconView.getVisibility());

        // The language in use is not chosen again.
        MainActivity before = controller.get();
        row(list, 0).performClick();
        idle();
        assertSame(before, controller.get());
        // Choosing the language already in use saves nothing, so lang stays absent.
        assertNull(prefs().getString("lang", null));

        row(list, 2).performClick();
        idle();
        assertEquals("fr", prefs().getString("lang", null));
        assertNotSame(before, controller.get());
        // The recreated activity comes back on the Languages screen in French, with French marked
        // as the one in use.
        assertEquals("fr", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        languages = (LanguagesFragment) shown();
        french = ((LanguagesAdapter.LanguageHolder) holder(languages.binding.languageList, 2)).binding;
        assertEquals(View.VISIBLE, french.iconView.getVisibility());

        // Back goes up to Settings, whose language row names the choice.
        languages.binding.backButton.performClick();
        idle();
        settings = (SettingsFragment) shown();
        assertEquals("Français", ((SettingsAdapter.NotificationViewHolder) holder(settings.binding.settingsList, 2))
                .binding.value.getText().toString());

        // System default after another language makes the system's locale the default again.
        row(settings.binding.settingsList, 2).performClick();
        idle();
        row(((LanguagesFragment) shown()).binding.languageList, 0).performClick();
        idle();
        // After switching back to system default, the activity's first locale equals the JVM
        // default, which resetGlobals restores when the test ends.
        assertEquals(controller.get().getResources().getConfiguration().getLocales().get(0), Locale.getDefault());
    }

    @Test
    public void feedbackWithoutInputShowsTheErrorAndATapClearsIt() {
        FeedbackFragment feedback = (FeedbackFragment) openTab(R.id.dest_feedback);
        FragmentFeedbackBinding binding = feedback.binding;
        // With nothing entered, submitting sets an error on the input and starts no activity.
        binding.submitButton.performClick();
        idle();
        assertEquals(feedback.getString(R.string.invalid_feedback), binding.feedbackInput.getError().toString());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Tapping an option clears the input's error and marks that option selected.
        binding.improveDesign.getRoot().performClick();
        assertNull(binding.feedbackInput.getError());
        assertTrue(binding.improveDesign.getRoot().isSelected());
    }

    @Test
    public void feedbackWithTwoOptionsAndTextStartsTheEmailHoldingBoth() {
        FeedbackFragment feedback = (FeedbackFragment) openTab(R.id.dest_feedback);
        FragmentFeedbackBinding binding = feedback.binding;
        binding.improveDesign.getRoot().performClick();
        binding.improvePerformance.getRoot().performClick();
        // A row tapped twice is off again and stays out of the message.
        binding.improveExperience.getRoot().performClick();
        binding.improveExperience.getRoot().performClick();
        binding.feedbackInput.setText("Great app");
        binding.submitButton.performClick();
        idle();

        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // message/rfc822 is the MIME type of an email message.
        assertEquals("message/rfc822", email.getType());
        // The first recipient is the app's email_address string.
        assertEquals(feedback.getString(R.string.email_address), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(feedback.getString(R.string.improve_design)));
        assertTrue(text.contains(feedback.getString(R.string.improve_performance)));
        assertFalse(text.contains(feedback.getString(R.string.improve_experience)));
        assertFalse(text.contains(feedback.getString(R.string.improve_functionality)));
        // The message holds both selected options and the typed text, while the option tapped
        // twice and the one never tapped are left out.
        assertTrue(text.contains("Great app"));

        // A reopened screen shows the ticks that will be sent.
        openTab(R.id.dest_main);
        binding = ((FeedbackFragment) openTab(R.id.dest_feedback)).binding;
        assertTrue(binding.improveDesign.getRoot().isSelected() && binding.improvePerformance.getRoot().isSelected());
        assertFalse(binding.improveExperience.getRoot().isSelected() || binding.improveFunctionality.getRoot().isSelected());
    }
}
