package app.ui;

import android.os.Bundle;

import b1.q_2;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.MainActivity;

import o2.w_2;

public final class NavigationListener implements b1.i_2.b_2 {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(b1.i_2 controller, q_2 destination, Bundle bundle) {
        MainActivity activity = this.activity;
        w_2.n(destination, "destination");
        boolean topLevel;
        // These four destinations count as top level. Any other destination, including one added
        // later, counts as nested until it is listed here.
        switch (destination.p) {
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
        activity.updateNavigation(topLevel);
    }
}
