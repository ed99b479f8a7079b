/*
 * Routes clicks from ten fragment types through one View.OnClickListener. Each constructor pairs a
 * fixed type code with its fragment, and onClick switches on that code to cast the target back.
 * Most codes pop the navigation back stack, and code 6 navigates up instead. Code 3 checks the
 * feedback form, builds an email body from the view model's four option flags and the typed text,
 * and opens a send chooser.
 */
package app.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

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

import kotlin.text.StringsKt;

// Click handler shared by several fragments; type selects the fragment and its action
public final class ClickListener implements View.OnClickListener {
    /**
     * The code is set only by the constructors and must agree with the cast in onClick, otherwise
     * the cast throws ClassCastException.
     */
    public final int type;
    /**
     * Stored as Object so that one field can hold any of the ten fragment types.
     */
    public final Object target;

    /**
     * Each constructor fixes its own code, for example a BatteryFragment gets 0 and a WifiFragment
     * gets 9.
     */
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
        switch (this.type) {
            case 0: {
                BatteryFragment fragment = (BatteryFragment) this.target;
                // Goes back to the previous destination; the boolean result of popBackStack is
                // ignored.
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

            case 3: {
                FeedbackFragment fragment = (FeedbackFragment) this.target;
                FragmentFeedbackBinding binding = fragment.binding;
                // The check reads the selected state of the option views, while the message below
                // is built from the view model's LiveData flags.
                boolean valid;
                // Feedback needs either some text or at least one selected option
                if (TextUtils.isEmpty(binding.feedbackInput.getText())
                        && !binding.designOption.getRoot().isSelected()
                        && !binding.experienceOption.getRoot().isSelected()
                        && !binding.functionalityOption.getRoot().isSelected()
                        && !binding.performanceOption.getRoot().isSelected()) {
                    // The error appears on the input field and nothing is sent.
                    binding.feedbackInput.setError(fragment.getString(R.string.invalid_feedback));
                    valid = false;
                } else {
                    valid = true;
                }
                if (valid) {
                    // Each checked option adds its text followed by " \n\n". With design and
                    // performance checked and no typed text, the body is the design string, "
                    // \n\n", then the performance string and " \n\n".
                    String message = "";
                    FeedbackViewModel viewModel = fragment.getViewModel();
                    Boolean design = viewModel.firstOptionChecked.getValue();
                    // getValue() can be null before a value is set, and null counts as unchecked.
                    if (design != null && design) {
                        message = fragment.getString(R.string.improve_design) + " \n\n";
                    }
                    Boolean experience = viewModel.secondOptionChecked.getValue();
                    if (experience != null && experience) {
                        message = message + fragment.getString(R.string.improve_experience) + " \n\n";
                    }
                    Boolean functionality = viewModel.thirdOptionChecked.getValue();
                    if (functionality != null && functionality) {
                        message = message + fragment.getString(R.string.improve_functionality) + " \n\n";
                    }
                    Boolean performance = viewModel.fourthOptionChecked.getValue();
                    if (performance != null && performance) {
                        message = message + fragment.getString(R.string.improve_performance) + " \n\n";
                    }
                    Editable text = fragment.binding.feedbackInput.getText();
                    // Emptiness is tested on the trimmed text, so input that is only whitespace
                    // adds no detailed section. When text is present, the untrimmed original is
                    // the part appended.
                    if (!TextUtils.isEmpty(text == null ? null : StringsKt.trim(text))) {
                        // The detailed section is two newlines, a space, the header, two more
                        // newlines, a space, then the typed text.
                        String withHeader = message + "\n\n " + fragment.getString(R.string.detailed_feedback);
                        message = withHeader + "\n\n " + fragment.binding.feedbackInput.getText();
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The rfc822 MIME type limits the matching apps to those that handle email
                    // messages.
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.EMAIL",
                            new String[]{fragment.getString(R.string.email_address)});
                    intent.putExtra("android.intent.extra.SUBJECT",
                            fragment.getString(R.string.feedback) + " - " + fragment.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", message);
                    try {
                        // createChooser makes the user pick the sending app each time instead of
                        // using a saved default.
                        fragment.startActivity(Intent.createChooser(intent,
                                fragment.getString(R.string.submit_feedback)));
                    } catch (ActivityNotFoundException e) {
                        String error = fragment.getString(R.string.no_email_app_installed);
                        BaseNetworkActivity activity = fragment.hostActivity;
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

            case 6: {
                LanguagesFragment fragment = (LanguagesFragment) this.target;
                // This screen uses navigateUp, which follows Up navigation in the graph, instead
                // of popBackStack.
                NavHostFragment.findNavController(fragment).navigateUp();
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

            // The default case covers code 9 and any other value, but only the WifiFragment
            // constructor sets 9.
            default: {
                WifiFragment fragment = (WifiFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }
        }
    }
}
