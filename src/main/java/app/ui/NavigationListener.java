/*
 * Shows the activity's bottom navigation only on top-level destinations and updates it on every
 * destination change.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // destination is declared non-null; a null value throws before the switch.
        Intrinsics.checkNotNullParameter(destination, "destination");
        boolean topLevel;
        // Feedback, main, more and settings destinations show the bar, and any other destination
        // id hides it, for example the memory screen reached from main.
        switch (destination.getId()) {
            case R.id.dest_feedback:
            case R.id.dest_main:
            case R.id.dest_more:
            case R.id.dest_settings:
                topLevel = true;
                break;
            default:
                topLevel = false;
                break;
        }
        activity.setBottomNavVisible(topLevel);
    }
}
