/*
 * Robolectric checks of background pieces. PeriodicWorker is run directly with the notification
 * flag on or off. OtpBroadcastReceiver receives SMS retrieval intents, and its local "intent_otp"
 * rebroadcasts are captured. The Room Database is opened to check the RandomUser table and its
 * identity hash, and to check the failure on a file whose table does not match the entity.
 */
package com.dalratra.cpuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.dalratra.cpuz.aide.receivers.OtpBroadcastReceiver;
import com.dalratra.cpuz.aide.workers.PeriodicWorker;
import com.dalratra.cpuz.model.data.local.database.Database;
import com.dalratra.cpuz.model.data.local.database.entities.RandomUser;
import com.dalratra.cpuz.view.splash.SplashActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.preferences.AppPreferences;

/** The weekly worker, the SMS code receiver and the Room database. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundDataTest {
    private static final String SMS_RETRIEVED = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * commit writes synchronously before the worker is built, so doWork sees the new value.
     */
    private ListenableWorker.Result runWorker(boolean notificationOn) {
        // Settings writes the flag through AppPreferences; the worker must read the same file.
        new AppPreferences(app).getSharedPreferences().edit().putBoolean("notification", notificationOn).commit();
        // doWork is called directly, not through WorkManager: random id, empty input, no tags, run
        // attempt 0, a synchronous Runnable::run executor and null for the other collaborators.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new PeriodicWorker(app, params).doWork();
    }

    @Test
    public void workerWithNotificationsOnPostsNotificationThatOpensSplash() {
        assertEquals(ListenableWorker.Result.success(), runWorker(true));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The worker's notification is looked up by id 1.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals(app.getString(R.string.app_name), shadowOf(n).getContentTitle().toString());
        assertEquals(app.getString(R.string.notification_text), shadowOf(n).getContentText().toString());
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        // The channel id is the package name, and the channel's visible name is "Default".
        assertEquals(app.getPackageName(), n.getChannelId());
        assertEquals("Default", nm.getNotificationChannel(app.getPackageName()).getName().toString());
        // Auto-cancel means a tap also dismisses the notification.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The tap's pending intent must open SplashActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void workerWithNotificationsOffCancelsItsWorkAndFails() throws Exception {
        WorkManager wm = WorkManager.getInstance(app);
        // A one-time request with a one-hour delay and the tag "PeriodicWorker" stays enqueued, so
        // its cancellation can be observed; get waits up to 60 s for the enqueue.
        OneTimeWorkRequest pending = new OneTimeWorkRequest.Builder(PeriodicWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS).addTag("PeriodicWorker").build();
        wm.enqueue(pending).getResult().get(60, TimeUnit.SECONDS);

        // With the flag off, the worker fails, cancels the tagged work and posts no notification
        // with id 1.
        assertEquals(ListenableWorker.Result.failure(), runWorker(false));

        WorkInfo info = wm.getWorkInfoById(pending.getId()).get(60, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.CANCELLED, info.getState());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
    }

    /**
     * Registers a capturing receiver for the local "intent_otp" action and calls the receiver's
     * onReceive directly. It then idles, because LocalBroadcastManager delivers on the main
     * looper.
     */
    private List<Intent> sendToReceiver(Intent intent) {
        List<Intent> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                received.add(i);
            }
        }, new IntentFilter("intent_otp"));
        new OtpBroadcastReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return received;
    }

    /**
     * Builds an SMS retrieval intent carrying a Status with the given code and the message text,
     * under the two extras the receiver reads.
     */
    private static Intent retrieved(int code, String message) {
        Intent intent = new Intent(SMS_RETRIEVED);
        intent.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(code));
        intent.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
        return intent;
    }

    @Test
    public void receiverRebroadcastsCodeOrTimeoutAndIgnoresOthers() {
        // With SUCCESS, exactly one rebroadcast carries the extracted code under "otp"; here that
        // is the word before the last one, "123456".
        List<Intent> code = sendToReceiver(retrieved(CommonStatusCodes.SUCCESS, "Your code is 123456 FA+9qCX9VSu"));
        assertEquals(1, code.size());
        assertEquals("123456", code.get(0).getStringExtra("otp"));

        // A TIMEOUT status with no message still yields one rebroadcast, flagged timeout and with
        // no otp extra.
        List<Intent> timeout = sendToReceiver(retrieved(CommonStatusCodes.TIMEOUT, null));
        assertEquals(1, timeout.size());
        assertTrue(timeout.get(0).getBooleanExtra("timeout", false));
        assertFalse(timeout.get(0).hasExtra("otp"));

        // Any action other than SMS_RETRIEVED is ignored, even with a SUCCESS status and a usable
        // message.
        Intent otherAction = retrieved(CommonStatusCodes.SUCCESS, "code 1 x");
        otherAction.setAction("some.other.ACTION");
        assertTrue(sendToReceiver(otherAction).isEmpty());
        // A one-word message has no second-to-last word: nothing is sent.
        assertTrue(sendToReceiver(retrieved(CommonStatusCodes.SUCCESS, "123456")).isEmpty());
    }

    @Test
    public void databaseCreatesTableAndStoresRowsThroughDao() {
        // allowMainThreadQueries is needed because the DAO and the queries run on the main thread,
        // which Room otherwise rejects.
        Database db = Room.databaseBuilder(app, Database.class, "users.db").allowMainThreadQueries().build();
        RandomUser user = new RandomUser();
        user.email = "a@b.c";
        user.city = "Oslo";
        // The first insert into an empty table returns row id 1.
        assertEquals(1L, db.randomUserDao().insert(user));

        // Raw SQL checks the column names the entity produces; phone was never set, so it stays
        // NULL.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT id, email, city, phone FROM RandomUser")) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
            assertEquals("a@b.c", c.getString(1));
            assertEquals("Oslo", c.getString(2));
            assertTrue(c.isNull(3));
        }
        // room_master_table stores the schema's identity hash; any change to the entity's columns
        // changes it and fails this check.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT identity_hash FROM room_master_table")) {
            assertTrue(c.moveToFirst());
            assertEquals("ee55c1e6f4e4b7f9e11cdd751da5cc28", c.getString(0));
        }
        // clearAllTables deletes the rows but keeps the table, so the count query still runs and
        // returns 0.
        db.clearAllTables();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM RandomUser")) {
            assertTrue(c.moveToFirst());
            assertEquals(0, c.getInt(0));
        }
        db.close();
    }

    @Test
    public void databaseWithDifferentTableFailsValidation() {
        // The file is prepared by hand, outside Room, with a RandomUser table of only id and
        // email. mkdirs creates the databases directory first, because opening a file in a missing
        // directory fails.
        File file = app.getDatabasePath("old.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE RandomUser (id INTEGER PRIMARY KEY, email TEXT)");
        old.close();

        Database db = Room.databaseBuilder(app, Database.class, "old.db").build();
        try {
            // Room opens the file lazily, so the schema check runs here and must throw
            // IllegalStateException.
            db.getOpenHelper().getWritableDatabase();
            fail("a RandomUser table without the entity's columns must not validate");
        } catch (IllegalStateException e) {
            // The message names the table and entity class and lists the expected and found
            // schemas; the message is also passed as the assertion text so a failure shows it.
            assertTrue(e.getMessage(), e.getMessage().contains(
                    "RandomUser(com.dalratra.cpuz.model.data.local.database.entities.RandomUser).\n Expected:"));
            assertTrue(e.getMessage(), e.getMessage().contains(" Found:\n"));
        }
    }
}
