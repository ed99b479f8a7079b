/*
 * Exposes the views of one list row, namely an icon, a title, a right arrow and a divider. It also
 * holds the MoreItem that the row shows, and subclasses bind that item to the icon and the title.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.MoreItem;

public abstract class ItemArrowBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView arrowView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    /**
     * Holds the item most recently passed to setItem. It may be null, and the subclass then binds
     * an empty title and a zero icon.
     */
    public MoreItem item;

    public ItemArrowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, AppCompatImageView arrowView, AppCompatImageView iconView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Sets the row's item and schedules a rebind of the icon and title.
     */
    public abstract void setItem(MoreItem value);
}
