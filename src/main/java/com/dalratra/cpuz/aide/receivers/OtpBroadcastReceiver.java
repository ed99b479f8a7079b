/*
 * Listens for the SMS Retriever broadcast from Google Play services and relays its outcome inside
 * the app through LocalBroadcastManager as an "intent_otp" intent. On success the SMS text is
 * split on single spaces and the second-to-last word is sent as the "otp" extra. On timeout the
 * same action is sent with "timeout" set to true. Other status codes, a null intent, other
 * actions, missing extras and a null context produce no broadcast.
 */
package com.dalratra.cpuz.aide.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.List;

import kotlin.text.StringsKt;

public final class OtpBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                    if (status != null) {
                        // Only SUCCESS and TIMEOUT are handled; any other status code leaves the
                        // switch without sending anything.
                        switch (status.getStatusCode()) {
                            case CommonStatusCodes.SUCCESS: {
                                String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                                if (message != null) {
                                    try {
                                        // The code is taken as the second-to-last word of the message
                                        List<String> words = StringsKt.split(message, new String[]{" "}, false, 0);
                                        // Example: "Your code is 123456 thanks" splits into five
                                        // words and yields "123456". Two spaces in a row give an
                                        // empty word that counts toward the index. A one-word
                                        // message gives index -1, which the catch logs, so no
                                        // broadcast is sent.
                                        String otp = words.get(words.size() - 2);
                                        Intent resultIntent = new Intent("intent_otp");
                                        resultIntent.putExtra("otp", otp);
                                        if (context != null) {
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent);
                                        }
                                    } catch (Exception e) {
                                        Log.e("OtpBroadcastReceiver", e.toString());
                                    }
                                }
                                // Without this break a successful message would fall through and
                                // also send the timeout broadcast.
                                break;
                            }
                            case CommonStatusCodes.TIMEOUT: {
                                Intent resultIntent = new Intent("intent_otp");
                                resultIntent.putExtra("timeout", true);
                                if (context != null) {
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(resultIntent);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
