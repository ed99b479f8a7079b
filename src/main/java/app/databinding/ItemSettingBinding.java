/*
 * Exposes a language row's divider, icon, arrow and title, plus the Language entry that subclasses
 * use to set the title and choose whether the icon and arrow are shown.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Language;

public abstract class ItemSettingBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView iconView;
    public final AppCompatImageView arrowView;
    public final AppCompatTextView titleView;
    /**
     * Holds the language last passed to setSetting. A null value binds an empty title and hides
     * the images.
     */
    public Language setting;

    public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, AppCompatImageView iconView, AppCompatImageView arrowView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.titleView = titleView;
    }

    public abstract void setSetting(Language value);
}
