/*
 * Injection contract used by FeedbackFragment.injectIfNeeded, which calls it at most once per
 * fragment.
 */
package app.ui.feedback;

import com.dalratra.cpuz.view.main.feedback.FeedbackFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface FeedbackFragmentInjector {
    void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
