/*
 * Declares a settings row with title, value, switch icon and divider, plus an item slot;
 * SwitchItemBindingImpl writes only the two texts.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.SettingItem;

/**
 * Base for the notifications settings row: title, on/off value, switch icon and divider.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {
    public final AppCompatTextView title;
    public final AppCompatTextView value;
    /**
     * No binding pass writes this icon, so code outside the binding has to set its on or off look.
     */
    public final AppCompatImageView switchIcon;
    public final View divider;
    /**
     * Last value given to setItem. Its key and value are read at the next pass.
     */
    public SettingItem item;

    public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView title, AppCompatTextView value, AppCompatImageView switchIcon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
        this.switchIcon = switchIcon;
        this.divider = divider;
    }

    /**
     * Writing item directly sets no dirty bit. Only this call schedules a pass that rewrites the
     * title and the value.
     */
    public abstract void setItem(SettingItem value);
}
