/*
 * ActivityInfoBinding adds no fields or logic. Its constructor passes the binding component, root,
 * local field count and the four views unchanged to FragmentDisplayBinding, so the same layout can
 * be used under either class name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentDisplayBinding;

/**
 * The fragment_display binding under the name its Impl extends; the fields are in
 * FragmentDisplayBinding.
 */
public abstract class ActivityInfoBinding extends FragmentDisplayBinding {

    public ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer, AppCompatImageButton backButton, AppCompatImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount, adContainer, backButton, imageView, recyclerView);
    }
}
