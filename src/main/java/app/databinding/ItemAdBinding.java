/*
 * Holds one container view for an ad row, set once by the constructor. It has no data variable, so
 * binding passes never touch the container's children.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * List row that holds a native ad: the container the ad view is added to.
 */
public abstract class ItemAdBinding extends ViewDataBinding {
    public final FrameLayout adUnifiedContainer;

    public ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adUnifiedContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adUnifiedContainer = adUnifiedContainer;
    }
}
