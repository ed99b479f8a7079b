/*
 * Binds fragment_camera and nests the layout_permission binding. Dirty state covers both:
 * hasPendingBindings, executeBindings and invalidateAll each also reach the include, so one
 * request serves the outer layout and the prompt together. setFragment only stores the fragment
 * and asks for a pass.
 */
package databinding;

import android.view.View;

import com.dalratra.cpuz.R;

/**
 * Camera screen binding. It stores the fragment and drives the included permission prompt.
 */
public class FragmentCameraBindingImpl extends app.databinding.CameraFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root 0 holds the layout_permission include at 1; ids fill slots 2–4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_permission"}
            , new int[] {1}
            , new int[] {R.layout.layout_permission});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_details, 2);
        sViewsWithIds.put(R.id.ib_switch_camera, 3);
        sViewsWithIds.put(R.id.rv_info, 4);
    }
    /**
     * All bits set at first. invalidateAll then sets 0x2, and setFragment ORs in 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // sIncludes makes mapBindings inflate the include into slot 1 rather than treat it as a
        // plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are taken by slot, so the include's binding from slot 1 reaches the base class as
        // layoutPermission.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (databinding.LayoutPermissionBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        // link the included permission prompt back to this binding
        if (this.layoutPermission != null) {
            // Once linked, the include's rebind requests are routed through this binding.
            this.layoutPermission.mContainingBinding = this;
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The outer flags are checked first, under the lock, before the include is asked.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The prompt's pending work counts as this binding's.
        if (layoutPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view value depends on the fragment. The include's pass runs every time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The include's pass runs after the outer flags are cleared. With its own flags set by
        // invalidateAll, this clears them too.
        layoutPermission.executeBindingsInternal();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and is kept apart from setFragment's 0x1.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before the request, so one pass covers both.
        layoutPermission.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFragment(com.dalratra.cpuz.view.main.camera.CameraFragment Fragment) {
        // The fragment is kept for the camera switch listener, which reads it on click.
        this.fragment = Fragment;
        synchronized(this) {
            // ORing keeps any other pending bit, so a pending full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property callbacks under id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
