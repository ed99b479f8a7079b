/*
 * Gives the ad-row binding a second type name; it adds no field or behaviour and only passes
 * construction up to ItemAdBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The item_ad row as the settings list names it; the same binding as ItemAdBinding.
 */
public abstract class AdItemBinding extends ItemAdBinding {

    public AdItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adUnifiedContainer) {
        super(_bindingComponent, _root, _localFieldCount, adUnifiedContainer);
    }
}
