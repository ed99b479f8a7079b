package app.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.view.main.battery.BatteryFragment;
import com.dalratra.cpuz.view.main.device.DeviceFragment;
import com.dalratra.cpuz.view.main.display.DisplayFragment;
import com.dalratra.cpuz.view.main.feedback.FeedbackFragment;
import com.dalratra.cpuz.view.main.memory.MemoryFragment;
import com.dalratra.cpuz.view.main.sensor.SensorFragment;
import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;
import com.dalratra.cpuz.view.main.sim.SimFragment;
import com.dalratra.cpuz.view.main.system.SystemFragment;
import com.dalratra.cpuz.view.main.wifi.WifiFragment;
import com.dalratra.cpuz.viewmodel.main.feedback.FeedbackViewModel;

import app.activity.BaseNetworkActivity;
import app.databinding.FragmentFeedbackBinding;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

// Click handler shared by several fragments; type selects the fragment and its action
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickListener(BatteryFragment target) {
        this.type = 0;
        this.target = target;
    }

    public ClickListener(DeviceFragment target) {
        this.type = 1;
        this.target = target;
    }

    public ClickListener(DisplayFragment target) {
        this.type = 2;
        this.target = target;
    }

    public ClickListener(FeedbackFragment target) {
        this.type = 3;
        this.target = target;
    }

    public ClickListener(MemoryFragment target) {
        this.type = 4;
        this.target = target;
    }

    public ClickListener(SensorFragment target) {
        this.type = 5;
        this.target = target;
    }

    public ClickListener(LanguagesFragment target) {
        this.type = 6;
        this.target = target;
    }

    public ClickListener(SimFragment target) {
        this.type = 7;
        this.target = target;
    }

    public ClickListener(SystemFragment target) {
        this.type = 8;
        this.target = target;
    }

    public ClickListener(WifiFragment target) {
        this.type = 9;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // index is used only by the deep-link loop in case 6.
        int index = 0;
        switch (this.type) {
            case 0: {
                BatteryFragment fragment = (BatteryFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            case 1: {
                DeviceFragment fragment = (DeviceFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            case 2: {
                DisplayFragment fragment = (DisplayFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            // Feedback is sent by email. Validation reads the option views' selection state, while
            // the message text is built from the view model's flags.
            case 3: {
                FeedbackFragment fragment = (FeedbackFragment) this.target;
                FragmentFeedbackBinding binding = fragment.binding;
                boolean valid;
                // Feedback needs either some text or at least one selected option
                if (TextUtils.isEmpty(binding.feedbackInput.getText())
                        && !binding.designOption.getRoot().isSelected()
                        && !binding.experienceOption.getRoot().isSelected()
                        && !binding.functionalityOption.getRoot().isSelected()
                        && !binding.performanceOption.getRoot().isSelected()) {
                    binding.feedbackInput.setError(fragment.getString(R.string.invalid_feedback));
                    valid = false;
                } else {
                    valid = true;
                }
                if (valid) {
                    String message = "";
                    FeedbackViewModel viewModel = fragment.getViewModel();
                    Boolean design = viewModel.designSelected.getValue();
                    if (design != null && design) {
                        // The first option assigns instead of appending because message starts
                        // empty.
                        message = fragment.getString(R.string.improve_design) + " \n\n";
                    }
                    Boolean experience = viewModel.experienceSelected.getValue();
                    if (experience != null && experience) {
                        message = message + fragment.getString(R.string.improve_experience) + " \n\n";
                    }
                    Boolean functionality = viewModel.functionalitySelected.getValue();
                    if (functionality != null && functionality) {
                        message = message + fragment.getString(R.string.improve_functionality) + " \n\n";
                    }
                    Boolean performance = viewModel.performanceSelected.getValue();
                    if (performance != null && performance) {
                        message = message + fragment.getString(R.string.improve_performance) + " \n\n";
                    }
                    Editable text = fragment.binding.feedbackInput.getText();
                    // The emptiness test uses the trimmed text, but the untrimmed text is what
                    // gets appended.
                    if (!TextUtils.isEmpty(text == null ? null : StringsKt.trim(text))) {
                        String withHeader = message + "\n\n " + fragment.getString(R.string.detailed_feedback);
                        message = withHeader + "\n\n " + fragment.binding.feedbackInput.getText();
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.EMAIL",
                            new String[]{fragment.getString(R.string.email_address)});
                    intent.putExtra("android.intent.extra.SUBJECT",
                            fragment.getString(R.string.feedback) + " - " + fragment.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", message);
                    try {
                        fragment.startActivity(Intent.createChooser(intent,
                                fragment.getString(R.string.submit_feedback)));
                    } catch (ActivityNotFoundException e) {
                        // If no app can take the intent, the notice is shown only when the
                        // fragment has a base activity. Otherwise nothing is shown.
                        String error = fragment.getString(R.string.no_email_app_installed);
                        BaseNetworkActivity activity = fragment.baseActivity;
                        if (activity != null) {
                            activity.showMessage(error);
                        }
                    }
                }
                return;
            }

            case 4: {
                MemoryFragment fragment = (MemoryFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            case 5: {
                SensorFragment fragment = (SensorFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            // This case follows NavController up-navigation. With more than one destination on the
            // back stack it only pops.
            case 6: {
                LanguagesFragment fragment = (LanguagesFragment) this.target;
                NavController navController = NavHostFragment.findNavController(fragment);
                // Navigate up; with a single destination left, relaunch the task with its parent stack
                if (navController.getDestinationCountOnBackStack() == 1) {
                    Activity activity = navController.activity;
                    Intent intent;
                    Bundle extras;
                    if (activity != null && (intent = activity.getIntent()) != null) {
                        extras = intent.getExtras();
                    } else {
                        extras = null;
                    }
                    // A missing deepLinkIds extra means the activity was not started from an
                    // explicit deep link.
                    if ((extras == null ? null : extras.getIntArray("android-support-nav:controller:deepLinkIds"))
                            == null) {
                        // Find the nearest parent graph whose start destination is not the current one
                        NavDestination destination = navController.getCurrentDestination();
                        int destinationId;
                        NavGraph parent;
                        // The loop climbs while the current id is its parent's start destination.
                        // If destination 5 is the start of graph 7, it moves to graph 7 and checks
                        // graph 7's own parent. Reaching the root returns without navigating.
                        do {
                            destinationId = destination.getId();
                            parent = destination.getParent();
                            destination = parent;
                            if (destination == null) {
                                return;
                            }
                        } while (parent.getStartDestinationId() == destinationId);
                        Bundle args = new Bundle();
                        Activity currentActivity = navController.activity;
                        if (currentActivity != null && currentActivity.getIntent() != null) {
                            // Only an intent that carries data (an implicit deep link) is passed
                            // on, together with the arguments matched from the graph.
                            if (navController.activity.getIntent().getData() != null) {
                                args.putParcelable("android-support-nav:controller:deepLinkIntent",
                                        navController.activity.getIntent());
                                NavGraph graph = navController._graph;
                                Intent activityIntent = navController.activity.getIntent();
                                NavDestination.DeepLinkMatch match =
                                        graph.matchDeepLink(new NavDeepLinkRequest(activityIntent));
                                if (match != null) {
                                    args.putAll(match.getDestination().addInDefaultArgs(match.getMatchingArgs()));
                                }
                            }
                        }
                        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                        int parentId = destination.getId();
                        // The new task stack then holds only the parent found above.
                        builder.destinations.clear();
                        builder.destinations.add(new NavDeepLinkBuilder.DeepLinkDestination(parentId, null));
                        if (builder.graph != null) {
                            builder.verifyAllDestinations();
                        }
                        builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                        builder.createTaskStackBuilder().startActivities();
                        // The current activity is finished once the rebuilt stack has started.
                        Activity finishing = navController.activity;
                        if (finishing == null) {
                            return;
                        }
                        finishing.finish();
                        return;
                    }
                    // If the deep link was not handled, the click does nothing.
                    if (navController.deepLinkHandled) {
                        // Rebuild the explicit deep link stack without its last destination
                        Activity deepLinkActivity = navController.activity;
                        Intent activityIntent = deepLinkActivity.getIntent();
                        Bundle deepLinkExtras = activityIntent.getExtras();
                        // This is non-null here, because the check above found deepLinkIds in
                        // these same extras.
                        int[] deepLinkIds = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                        int length = deepLinkIds.length;
                        ArrayList<Integer> ids = new ArrayList<>(length);
                        int count = deepLinkIds.length;
                        int position = 0;
                        while (position < count) {
                            int id = deepLinkIds[position];
                            position++;
                            ids.add(Integer.valueOf(id));
                        }
                        ArrayList<Bundle> deepLinkArgs =
                                deepLinkExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                        // The last id is the current leaf. Its arguments are dropped as well, so
                        // that position i of deepLinkArgs still matches ids.
                        int leafDestinationId = CollectionsKt.removeLast(ids).intValue();
                        if (deepLinkArgs != null) {
                            CollectionsKt.removeLast(deepLinkArgs);
                        }
                        // A deep link with a single destination has no parent to rebuild, so
                        // nothing happens.
                        if (!ids.isEmpty()) {
                            NavDestination leaf = navController.findDestination(navController.getGraph(),
                                    leafDestinationId);
                            // A leaf that is a graph is compared by its start destination, because
                            // that is what is shown.
                            int targetId = leaf instanceof NavGraph
                                    ? NavGraph.findStartDestination((NavGraph) leaf).getId()
                                    : leafDestinationId;
                            NavDestination current = navController.getCurrentDestination();
                            // The stack is rebuilt only when the current destination is that leaf.
                            // Otherwise the click is ignored.
                            if (current != null && targetId == current.getId()) {
                                NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController);
                                Bundle args = BundleKt.bundleOf(
                                        new Pair<>("android-support-nav:controller:deepLinkIntent", activityIntent));
                                Bundle storedExtras =
                                        deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (storedExtras != null) {
                                    args.putAll(storedExtras);
                                }
                                builder.intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
                                for (Integer deepLinkId : ids) {
                                    int nextIndex = index + 1;
                                    // This guards against the int index overflowing past
                                    // Integer.MAX_VALUE.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    int destinationId = deepLinkId.intValue();
                                    // This assumes deepLinkArgs has at least as many entries as
                                    // ids.
                                    Bundle destinationArgs = deepLinkArgs == null ? null : deepLinkArgs.get(index);
                                    builder.destinations.add(
                                            new NavDeepLinkBuilder.DeepLinkDestination(destinationId, destinationArgs));
                                    if (builder.graph != null) {
                                        builder.verifyAllDestinations();
                                    }
                                    index = nextIndex;
                                }
                                builder.createTaskStackBuilder().startActivities();
                                Activity finishing = navController.activity;
                                if (finishing != null) {
                                    finishing.finish();
                                }
                            }
                        }
                    }
                } else {
                    navController.popBackStack();
                }
                return;
            }

            case 7: {
                SimFragment fragment = (SimFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            case 8: {
                SystemFragment fragment = (SystemFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            // Any type not in 0..8 lands here and casts target to WifiFragment.
            default: {
                WifiFragment fragment = (WifiFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
        }
    }
}
