/*
 * Exposes the feedback screen's submit button, text input and four included option rows. It gives
 * these rows and the input second field names that point to the very same objects. Subclasses also
 * accept the fragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalratra.cpuz.view.main.feedback.FeedbackFragment;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    /**
     * Holds the button from slot 12 of the subclass's binding array.
     */
    public final AppCompatButton submitButton;
    public final AppCompatEditText feedbackInput;
    /**
     * Holds one of the four included item_feedback rows. The subclass fills each row's label from
     * a string resource.
     */
    public final ItemFeedbackBinding improveDesign;
    public final ItemFeedbackBinding improveExperience;
    public final ItemFeedbackBinding improveFunctionality;
    public final ItemFeedbackBinding improvePerformance;
    /**
     * The same views under the names the feedback click handlers read: the four option rows and
     * the text input whose error they set and clear.
     */
    public final ItemFeedbackBinding designOption;
    public final ItemFeedbackBinding experienceOption;
    public final ItemFeedbackBinding functionalityOption;
    public final ItemFeedbackBinding performanceOption;
    public final AppCompatEditText inputLayout;

    /**
     * Takes eleven views and keeps six of them. It then fills the alias fields from the same
     * arguments, so designOption and improveDesign hold one instance, and inputLayout and
     * feedbackInput hold one instance.
     */
    public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton submitButton, AppCompatEditText feedbackInput, AppCompatImageView feedbackView, AppCompatImageView artworkView, ItemFeedbackBinding improveDesign
        , ItemFeedbackBinding improveExperience, ItemFeedbackBinding improveFunctionality,
        ItemFeedbackBinding improvePerformance, AppCompatTextView describeFeedbackText, AppCompatTextView giveFeedbackText, AppCompatTextView howCanWeImproveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
        this.improveDesign = improveDesign;
        this.improveExperience = improveExperience;
        this.improveFunctionality = improveFunctionality;
        this.improvePerformance = improvePerformance;
        this.designOption = improveDesign;
        this.experienceOption = improveExperience;
        this.functionalityOption = improveFunctionality;
        this.performanceOption = improvePerformance;
        this.inputLayout = feedbackInput;
    }

    /**
     * Accepts the fragment that owns this screen.
     */
    public abstract void setFragment(FeedbackFragment value);
}
