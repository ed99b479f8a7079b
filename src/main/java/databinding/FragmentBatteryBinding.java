/*
 * Holds the battery screen's views, found once when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Battery screen: a back button, the list of details and a banner container.
 */
public abstract class FragmentBatteryBinding extends ViewDataBinding {
    /**
     * FrameLayout the banner view is added into.
     */
    public final FrameLayout adContainer;
    public final AppCompatImageButton backButton;
    public final RecyclerView recyclerView;

    /**
     * The views arrive already found and are stored once; the Impl passes 0 for _localFieldCount.
     */
    public FragmentBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer, AppCompatImageButton backButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
