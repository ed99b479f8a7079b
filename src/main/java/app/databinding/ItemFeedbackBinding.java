/*
 * Exposes a feedback option row's container and text view, plus the label text that subclasses
 * show in the text view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFeedbackBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatTextView textView;
    /**
     * Holds the label last passed to setText. The feedback screen fills it from string resources.
     */
    public String text;

    public ItemFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    public abstract void setText(String value);
}
