/*
 * Helpers shared by the screen tests that start MainActivity under Robolectric, move it to a
 * screen, find the fragment it shows and read that screen's RecyclerView as a map from title to
 * value. Robolectric queues work posted to the main looper instead of running it, so every helper
 * that clicks or navigates idles the looper before returning. Work that is loaded on other threads
 * only posts back later, so await and rowsWhen poll. Each poll sleeps briefly, idles the looper
 * and checks again, and the test fails after the limit is reached.
 */
package com.dalratra.cpuz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.cpuz.view.main.MainActivity;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** What the screen tests share: starting MainActivity, reaching its shown fragment, reading info rows. */
final class Screens {
    private Screens() {
    }

    /**
     * Runs every task already queued on the main looper. Callers need this after each click,
     * navigation or event, because until then the posted work has not happened.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (IO loads post back to it). */
    static void await(BooleanSupplier condition) throws Exception {
        // The limit is 300 passes of 10 ms, about three seconds, after which the assertion below
        // fails instead of letting the test hang.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first view of that type in the tree, or null. */
    static <V extends View> V find(View view, Class<V> type) {
        // The search is depth-first and checks the view itself before its children, so a matching
        // parent is returned ahead of any matching descendant.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static MainActivity start() {
        // setup() takes the activity through create, start, resume and visible. The idle then lets
        // the navigation host attach its start destination before a test looks at it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Starts MainActivity on Home and follows the navigation action to a screen. */
    static MainActivity open(int action) {
        MainActivity activity = start();
        // The action must start from the destination that is current, which is Home right after
        // start(); otherwise navigate throws.
        activity.navController.navigate(action);
        idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // The nav host's child fragment manager names the destination on top as its primary
        // navigation fragment, which is the screen the user sees.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void layout(View view, int height) {
        // Both specs are EXACTLY, so the view takes 1080 by height pixels whatever its content
        // asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Title → value of the list's info rows, idling until they pass the check (loads post back). */
    static Map<String, String> rowsWhen(MainActivity activity, int listId,
            Predicate<Map<String, String>> check) throws Exception {
        Map<String, String> rows = rows(activity, listId);
        // The map is rebuilt on every pass because rows posted back from a load can replace the
        // adapter's items between passes.
        for (int i = 0; i < 300 && !check.test(rows); i++) {
            Thread.sleep(10);
            idle();
            rows = rows(activity, listId);
        }
        // The rows are passed as the failure message, so a failing check shows what the list held
        // at the time it ran out of passes.
        assertTrue(rows.toString(), check.test(rows));
        return rows;
    }

    /** Title → value of every info row, after laying the list out tall enough to hold them all. */
    static Map<String, String> rows(MainActivity activity, int listId) {
        RecyclerView list = shown(activity).requireView().findViewById(listId);
        // At 20000 pixels high the RecyclerView binds every item, not only the ones a phone-sized
        // window would show. A list whose rows exceeded that height would be read only in part.
        layout(list, 20000);
        Map<String, String> rows = new LinkedHashMap<>();
        // Children without tv_info_title are skipped. The LinkedHashMap keeps on-screen order, and
        // a repeated title keeps its first position but takes the later value.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_info_title);
            if (title != null) {
                TextView value = list.getChildAt(i).findViewById(R.id.tv_info_value);
                rows.put(title.getText().toString(), value.getText().toString());
            }
        }
        return rows;
    }
}
