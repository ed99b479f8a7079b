/*
 * Click handler for MainFragment views that navigates from the main destination to the memory
 * destination.
 */
package app.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.MainFragment;

public final class NavClickListener implements View.OnClickListener {
    // Tells which view of the fragment was clicked
    public final int type;
    /**
     * Source of the NavController used for navigation.
     */
    public final MainFragment fragment;

    public NavClickListener(MainFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches navigate with the same action, so every type value leads to the memory
        // destination.
        switch (type) {
            case 0:
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_dest_main_to_dest_memory));
                break;
            default:
                NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.action_dest_main_to_dest_memory));
                break;
        }
    }
}
