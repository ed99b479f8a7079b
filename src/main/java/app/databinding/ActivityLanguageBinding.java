/*
 * Exposes the language screen's back button and list to callers. The image view passed in is
 * accepted but is not kept in a field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final RecyclerView languageList;

    /**
     * The view arguments must come in the same order as the casts in the subclass constructor,
     * because each one is matched by position.
     */
    public ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton backButton, AppCompatImageView imageView, RecyclerView languageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.languageList = languageList;
    }
}
