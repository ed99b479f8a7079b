/*
 * Holds the display screen's views, found once when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Display screen: a back button, the list of details and a banner container. The image passed in
 * is not kept as a field.
 */
public abstract class FragmentDisplayBinding extends ViewDataBinding {
    /**
     * FrameLayout the banner view is added into.
     */
    public final FrameLayout adContainer;
    public final AppCompatImageButton backButton;
    public final RecyclerView recyclerView;

    /**
     * The constructor takes four views but stores three. Subclasses must still pass the image in
     * its place between backButton and recyclerView.
     */
    public FragmentDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer, AppCompatImageButton backButton, AppCompatImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }
}
