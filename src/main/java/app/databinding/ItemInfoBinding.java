/*
 * Exposes the title, value and divider views of one key/value row, plus the ItemInfo that
 * subclasses display in those views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.ItemInfo;

public abstract class ItemInfoBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatTextView titleView;
    public final AppCompatTextView valueView;
    /**
     * Holds the entry last passed to setInfo. A null entry shows as empty title and value texts.
     */
    public ItemInfo info;

    public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, AppCompatTextView titleView, AppCompatTextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setInfo(ItemInfo value);
}
