/*
 * Holds the Wi-Fi screen's three views as final fields set once by the constructor. There is no
 * data variable, so nothing here ever asks for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wi-Fi screen: a back button, the list of details and a banner container.
 */
public abstract class FragmentWifiBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final AppCompatImageButton backButton;
    public final RecyclerView wifiView;

    /**
     * Subclasses pass the views after the base arguments, in the order container, back button,
     * list.
     */
    public FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adViewContainer, AppCompatImageButton backButton, RecyclerView wifiView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.backButton = backButton;
        this.wifiView = wifiView;
    }
}
