/*
 * Starts MainActivity on Home with shadowed RAM and storage figures. It checks the brand title,
 * the two usage cards, the eight category cards and the screens they open. setRam and setStorage
 * must run before start to give the first figures. They can be changed afterwards, because the
 * cards read again on a two-second tick driven by the main looper clock. The Memory screen reuses
 * the same card binding and is checked against the same kind of figures.
 */
package com.dalratra.cpuz;

import static com.dalratra.cpuz.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RamStorageBinding;
import app.ui.CategoryAdapter;

import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.main.MainFragment;
import com.dalratra.cpuz.view.main.memory.MemoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home (title, RAM and storage cards, categories) and the Memory screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeMemoryTest {
    /**
     * A decimal gigabyte, so 8 * GB and 5 * GB are also the byte counts passed to Formatter for
     * the expected text.
     */
    private static final long GB = 1_000_000_000L;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Replaces the memory info that the shadowed ActivityManager returns; used RAM is total minus
     * available.
     */
    private void setRam(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /**
     * Registers block counts for the data directory, with free and available both set to
     * availableBlocks. Used storage is the share of blocks not available, so 1000 and 250 give
     * 75%.
     */
    private static void setStorage(int blocks, int availableBlocks) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, availableBlocks, availableBlocks);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static RecyclerView categories(MainActivity activity) throws Exception {
        // The list is looked up again on every call, because Home's view and its list are rebuilt
        // after returning from another screen.
        RecyclerView list = ((MainFragment) shown(activity)).binding.categoriesList;
        // Right after start the adapter may be missing or short, so the count of eight is awaited
        // before layout.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        // The first test reads a holder for every child, so all eight rows must be laid out.
        layout(list, 20000);
        return list;
    }

    private static CategoryAdapter.CategoryViewHolder holder(RecyclerView list, int position) {
        return (CategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeShowsTitleCardsAndCategoriesAndRefreshesCardsEveryTwoSeconds() throws Exception {
        // The brand is given in lower case; the title shows it capitalised and followed by the
        // model.
        ShadowBuild.setBrand("google");
        ShadowBuild.setModel("Pixel 7");
        setRam(8 * GB, 3 * GB);
        setStorage(1000, 250);
        MainActivity activity = start();
        MainFragment home = (MainFragment) shown(activity);
        RamStorageBinding cards = home.binding.memoryLayout;

        assertEquals("Google Pixel 7", text(home.binding.brandText));
        // 5 of 8 GB used is 62.5 %, shown truncated.
        await(() -> text(cards.ramUsagePercent).equals("62%") && text(cards.storageUsagePercent).equals("75%"));
        assertEquals(Formatter.formatFileSize(context, 5 * GB) + " / " + Formatter.formatFileSize(context, 8 * GB),
                text(cards.ramUsageStats));
        RecyclerView list = categories(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(holder(list, i).binding.titleView));
        }
        assertEquals(Arrays.asList("Battery", "Camera", "Device", "Display", "Sensors", "SIM", "System", "Wi-Fi"), names);
        // Each card carries an icon and its category's background colour, checked here on the
        // first card, Battery.
        assertTrue(holder(list, 0).binding.iconView.getDrawable() != null);
        assertEquals(ContextCompat.getColor(context, R.color.category_battery),
                holder(list, 0).binding.cardView.getCardBackgroundColor().getDefaultColor());

        // New figures show on the next tick, two seconds after the last one, not before.
        setRam(8 * GB, 2 * GB);
        setStorage(1000, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        Thread.sleep(100);
        idle();
        assertEquals("62%", text(cards.ramUsagePercent));
        // 1900 ms plus these 100 ms reach the two-second tick. RAM with 6 of 8 GB used shows 75%,
        // and storage with 500 of 1000 blocks available shows 50%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> text(cards.ramUsagePercent).equals("75%") && text(cards.storageUsagePercent).equals("50%"));
    }

    @Test
    public void eachCategoryOpensItsScreenAndBackReturnsHome() throws Exception {
        MainActivity activity = start();
        // The destinations are in the same order as the category names on Home, so card i must
        // open screens[i].
        int[] screens = {R.id.dest_battery, R.id.dest_camera, R.id.dest_device, R.id.dest_display,
                R.id.dest_sensor, R.id.dest_sim, R.id.dest_system, R.id.dest_wifi};
        for (int i = 0; i < screens.length; i++) {
            holder(categories(activity), i).binding.cardView.performClick();
            idle();
            assertEquals(screens[i], activity.navController.getCurrentDestination().getId());
            // The system back is used here, while the Memory test uses the screen's own back
            // button.
            activity.onBackPressed();
            idle();
            assertEquals(R.id.dest_main, activity.navController.getCurrentDestination().getId());
        }
    }

    @Test
    public void ramAndStorageCardsOpenMemoryWhoseBackButtonReturnsHome() throws Exception {
        // With 3 of 4 GB used RAM shows 75%, and with 900 of 1000 blocks used storage shows 90%;
        // these are the figures awaited on the Memory screen.
        setRam(4 * GB, 1 * GB);
        setStorage(1000, 100);
        MainActivity activity = start();
        View[] cards = {((MainFragment) shown(activity)).binding.memoryLayout.ramView,
                ((MainFragment) shown(activity)).binding.memoryLayout.storageView};
        // Both cards lead to the same Memory destination, and each round trip must end on Home
        // again.
        for (View card : cards) {
            card.performClick();
            idle();
            assertEquals(R.id.dest_memory, activity.navController.getCurrentDestination().getId());
            MemoryFragment memory = (MemoryFragment) shown(activity);
            RamStorageBinding memoryCards = memory.binding.memoryLayout;
            await(() -> text(memoryCards.ramUsagePercent).equals("75%")
                    && text(memoryCards.storageUsagePercent).equals("90%"));
            assertTrue(memory.binding.adContainer.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
            memory.binding.backButton.performClick();
            idle();
            assertEquals(R.id.dest_main, activity.navController.getCurrentDestination().getId());
            // The banner is destroyed with the view.
            assertEquals(0, memory.adView.getChildCount());
        }
    }
}
