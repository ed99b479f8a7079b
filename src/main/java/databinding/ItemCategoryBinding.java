/*
 * Holds a category card's views plus the Category to show. Implementations write its icon and name
 * into the views on the next pass.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Category;

/**
 * Base for one category card on the main screen: the card, its icon and its name.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    /**
     * Last value given to setCategory. Its name and icon are read at the next pass.
     */
    public Category category;

    /**
     * The three views arrive already found and are stored once.
     */
    public ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, AppCompatImageView iconView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the value, mark the binding dirty and ask for a pass.
     */
    public abstract void setCategory(Category value);
}
