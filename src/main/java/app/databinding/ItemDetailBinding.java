/*
 * Exposes the icon, title and subtitle views of a row that shows a MoreItem, along with the item
 * that subclasses bind to those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.MoreItem;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    /**
     * Holds the item that setItem was last called with, or null if setItem has not been called.
     */
    public MoreItem item;

    /**
     * The views are assigned in the order they are passed, which is icon, then title, then
     * subtitle.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(MoreItem value);
}
