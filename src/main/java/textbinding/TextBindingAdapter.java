/*
 * Holds a static text setter that compares before it writes.
 */
package textbinding;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Text setter the bindings call in their passes.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /**
     * Sets text only when it differs from what the view shows, so an unchanged pass leaves the
     * view (and its cursor or selection) alone. Null and empty count as the same.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Reference fast path: the same object, or null against an empty view, returns at once.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Content check: a new "42" against a shown "42" returns here, while null against "abc"
        // falls through to setText(null).
        if (TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
