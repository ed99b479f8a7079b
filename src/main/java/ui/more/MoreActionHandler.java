/*
 * Handles taps on the more screen's items: called with a MoreItem, it switches on the item's id to
 * switch MainActivity's navigation, open the privacy policy or store pages, or share the app, and
 * it always returns Unit. Links open as plain VIEW intents that carry custom-tab extras, so a
 * browser that supports custom tabs can show them with a themed toolbar. Ids without a case fall
 * to the default branch and do nothing.
 */
package ui.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import app.model.MoreItem;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.main.more.MoreFragment;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.Unit;

public final class MoreActionHandler extends Lambda implements Function1 {
    public final MoreFragment fragment;

    public MoreActionHandler(MoreFragment fragment) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        MoreItem moreItem = (MoreItem) obj;
        switch (moreItem.id) {
            case 1:
                FragmentActivity settingsHost = fragment.getActivity();
                // The click is ignored when the fragment is detached or hosted outside
                // MainActivity.
                if (settingsHost != null && (settingsHost instanceof MainActivity))
                    ((MainActivity) settingsHost).selectNavItem(R.id.dest_settings);
                break;
            case 2:
                FragmentActivity feedbackHost = fragment.getActivity();
                if (feedbackHost != null && (feedbackHost instanceof MainActivity))
                    ((MainActivity) feedbackHost).selectNavItem(R.id.dest_feedback);
                break;
            case 4:
                Context privacyContext = fragment.getContext();
                // Skipped when detached, because getString and the colour lookup below need an
                // attached fragment and a context.
                if (privacyContext == null) break;
                String privacyPolicyUrl = fragment.getString(R.string.privacy_policy_link);
                // Open the link as a custom tab
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                // A null session binder under this key marks the intent as a custom tab request
                // with no session.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                viewIntent.putExtras(extras);
                viewIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                        ContextCompat.getColor(privacyContext, R.color.gray_E9EEF1_black_1D1D1D));
                // Lets the browser open the page as an instant app if one exists.
                viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                viewIntent.setData(Uri.parse(privacyPolicyUrl));
                ContextCompat.startActivity(privacyContext, viewIntent, null);
                break;
            case 5:
                Context shareContext = fragment.getContext();
                if (shareContext == null) break;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                // The message template is filled with the app name and this package's name.
                intent.putExtra("android.intent.extra.TEXT", fragment.getString(R.string.share_message, fragment.getString(R.string.app_name), shareContext.getPackageName()));
                // A chooser lets the user pick the target app each time.
                fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getText(R.string.share)));
                break;
            case 6:
                Context rateContext = fragment.getContext();
                if (rateContext == null) break;
                // Open the app's store page, falling back to the web page as a custom tab
                try {
                    // With no app handling market: links, startActivity throws and the catch opens
                    // the web store page instead.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + rateContext.getPackageName())));
                } catch (Exception exception) {
                    String url = "http://play.google.com/store/apps/details?id=" + rateContext.getPackageName();
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    Bundle browserExtras = new Bundle();
                    browserExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                    browserIntent.putExtras(browserExtras);
                    browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                            ContextCompat.getColor(rateContext, R.color.gray_E9EEF1_black_1D1D1D));
                    browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    browserIntent.setData(Uri.parse(url));
                    ContextCompat.startActivity(rateContext, browserIntent, null);
                }
                break;
            case 7:
                Context moreAppsContext = fragment.getContext();
                if (moreAppsContext == null) break;
                try {
                    // Same fallback as the rate case: store search first, then the web search.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Apps")));
                } catch (Exception exception) {
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    Bundle browserExtras = new Bundle();
                    browserExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                    browserIntent.putExtras(browserExtras);
                    browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                            ContextCompat.getColor(moreAppsContext, R.color.gray_E9EEF1_black_1D1D1D));
                    browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    browserIntent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example Apps"));
                    ContextCompat.startActivity(moreAppsContext, browserIntent, null);
                }
                break;
            case 8:
                // This case has no effect beyond failing if fragment is null.
                Objects.requireNonNull(fragment);
                break;
            default:
                break;
        }
        // Every case, handled or not, returns Unit to the Kotlin caller.
        return Unit.INSTANCE;
    }
}
