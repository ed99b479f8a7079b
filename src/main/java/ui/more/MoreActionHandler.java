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

/**
 * Click handler for More rows: the item's id picks the action, and unlisted ids do nothing.
 */
public final class MoreActionHandler extends Lambda implements Function1 {
    public final MoreFragment fragment;

    public MoreActionHandler(MoreFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        MoreItem moreItem = (MoreItem) obj;
        switch (moreItem.id) {
            case 1:
                MoreFragment fragment = this.fragment;
                int DEFAULT_INDEX = MoreFragment.DEFAULT_INDEX;
                FragmentActivity activity = fragment.getActivity();
                // Navigation works only when the host is MainActivity; any other host makes the
                // click a no-op.
                if (activity != null && (activity instanceof MainActivity))
                    ((MainActivity) activity).selectNavItem(R.id.dest_settings);
                break;
            case 2:
                MoreFragment fragment2 = this.fragment;
                int DEFAULT_INDEX2 = MoreFragment.DEFAULT_INDEX;
                FragmentActivity activity2 = fragment2.getActivity();
                if (activity2 != null && (activity2 instanceof MainActivity))
                    ((MainActivity) activity2).selectNavItem(R.id.dest_feedback);
                break;
            case 4:
                MoreFragment fragment3 = this.fragment;
                int DEFAULT_INDEX3 = MoreFragment.DEFAULT_INDEX;
                Context context = fragment3.getContext();
                // Without a context, as after detach, the click is ignored.
                if (context == null) break;
                String string = fragment3.getString(R.string.privacy_policy_link);
                // Open the link as a custom tab
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                // The session extra must be present, even as null, for a browser to treat the
                // intent as a custom tab.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                viewIntent.putExtras(extras);
                // The toolbar color follows the app's themed color for this context.
                viewIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                        ContextCompat.getColor(context, R.color.gray_E9EEF1_black_1D1D1D));
                viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                viewIntent.setData(Uri.parse(string));
                ContextCompat.startActivity(context, viewIntent, null);
                break;
            case 5:
                MoreFragment fragment4 = this.fragment;
                int DEFAULT_INDEX4 = MoreFragment.DEFAULT_INDEX;
                Context context2 = fragment4.getContext();
                if (context2 == null) break;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                // The shared text is built from the app name and the package name.
                intent.putExtra("android.intent.extra.TEXT", fragment4.getString(R.string.share_message, fragment4.getString(R.string.app_name), context2.getPackageName()));
                fragment4.startActivity(Intent.createChooser(intent, fragment4.getResources().getText(R.string.share)));
                break;
            case 6:
                MoreFragment fragment5 = this.fragment;
                int DEFAULT_INDEX5 = MoreFragment.DEFAULT_INDEX;
                Context context3 = fragment5.getContext();
                if (context3 == null) break;
                // Open the app's store page, falling back to the web page as a custom tab
                try {
                    // Opens the app's page in a store app. If no app handles the market scheme,
                    // startActivity throws and the web page opens as a custom tab instead.
                    fragment5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context3.getPackageName())));
                } catch (Exception exception) {
                    String url = "http://play.google.com/store/apps/details?id=" + context3.getPackageName();
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    Bundle browserExtras = new Bundle();
                    browserExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                    browserIntent.putExtras(browserExtras);
                    browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                            ContextCompat.getColor(context3, R.color.gray_E9EEF1_black_1D1D1D));
                    browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    browserIntent.setData(Uri.parse(url));
                    ContextCompat.startActivity(context3, browserIntent, null);
                }
                break;
            case 7:
                MoreFragment fragment6 = this.fragment;
                int DEFAULT_INDEX6 = MoreFragment.DEFAULT_INDEX;
                Context context4 = fragment6.getContext();
                if (context4 == null) break;
                try {
                    // Searches the publisher's listing in the store app. It falls back to the same
                    // search on the web when that fails.
                    fragment6.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Apps")));
                } catch (Exception exception2) {
                    Intent browserIntent = new Intent("android.intent.action.VIEW");
                    Bundle browserExtras = new Bundle();
                    browserExtras.putBinder("android.support.customtabs.extra.SESSION", null);
                    browserIntent.putExtras(browserExtras);
                    browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                            ContextCompat.getColor(context4, R.color.gray_E9EEF1_black_1D1D1D));
                    browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    browserIntent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example Apps"));
                    ContextCompat.startActivity(context4, browserIntent, null);
                }
                break;
            case 8:
                MoreFragment fragment7 = this.fragment;
                int DEFAULT_INDEX7 = MoreFragment.DEFAULT_INDEX;
                Objects.requireNonNull(fragment7);
                break;
            default:
                break;
        }
        // Every id, handled or not, returns the unit result.
        return Unit.INSTANCE;
    }
}
