/*
 * Exposes the memory screen's two ad containers, its back button and the nested binding of the
 * included memory layout. The image view passed in is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMemoryBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final FrameLayout adUnifiedContainer;
    public final AppCompatImageButton backButton;
    /**
     * Refers to the binding of the included layout. The subclass links it to this binding and
     * rebinds it, checks it for pending work and invalidates it together with this binding.
     */
    public final RamStorageBinding memoryLayout;

    public ActivityMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer, FrameLayout adUnifiedContainer, AppCompatImageButton backButton, AppCompatImageView imageView, RamStorageBinding memoryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adUnifiedContainer = adUnifiedContainer;
        this.backButton = backButton;
        this.memoryLayout = memoryLayout;
    }
}
