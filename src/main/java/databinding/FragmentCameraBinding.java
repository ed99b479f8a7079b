/*
 * Holds the camera screen's views and the included permission prompt's binding. It also keeps the
 * fragment handed in through setFragment.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.cpuz.view.main.camera.CameraFragment;

/**
 * Camera screen: the details button that names the camera shown, the switch button, the list of
 * details and the included permission prompt.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
    public final AppCompatButton detailsButton;
    /**
     * The prompt's own binding, so its grant button is reached through it.
     */
    public final LayoutPermissionBinding layoutPermission;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton switchButton;
    /**
     * Last value given to setFragment.
     */
    public CameraFragment fragment;

    /**
     * _localFieldCount is passed through unchanged to ViewDataBinding.
     */
    public FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton detailsButton, LayoutPermissionBinding layoutPermission, RecyclerView recyclerView, AppCompatImageButton switchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsButton = detailsButton;
        this.layoutPermission = layoutPermission;
        this.recyclerView = recyclerView;
        this.switchButton = switchButton;
    }

    /**
     * Implementations store the value, mark the binding dirty and ask for a pass.
     */
    public abstract void setFragment(CameraFragment value);
}
