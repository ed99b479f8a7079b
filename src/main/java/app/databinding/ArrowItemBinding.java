/*
 * Declares the views of a settings row that has an arrow, plus an item slot. ArrowItemBindingImpl
 * finds those views and writes the item's texts into them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.SettingItem;

/**
 * Base for a settings row that opens a choice (theme, language): title, current value and divider.
 */
public abstract class ArrowItemBinding extends ViewDataBinding {
    public final AppCompatTextView title;
    public final AppCompatTextView value;
    public final View divider;
    /**
     * Last value given to setItem. Its key and value are read at the next pass.
     */
    public SettingItem item;

    public ArrowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView title, AppCompatTextView value, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
        this.divider = divider;
    }

    /**
     * Writing the public item field directly sets no dirty bit. Only this call both stores the
     * item and schedules a pass that rewrites the two texts.
     */
    public abstract void setItem(SettingItem value);
}
