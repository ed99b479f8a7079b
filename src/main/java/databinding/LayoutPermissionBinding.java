/*
 * Holds the grant button of the camera permission prompt.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Camera permission prompt, included by the camera screen: the grant button.
 */
public abstract class LayoutPermissionBinding extends ViewDataBinding {
    public final AppCompatButton grantButton;

    /**
     * The button arrives already found and is stored once.
     */
    public LayoutPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton grantButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grantButton = grantButton;
    }
}
