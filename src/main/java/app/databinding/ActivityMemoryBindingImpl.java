/*
 * Connects the memory screen, whose LinearLayout includes layout_memory, to ActivityMemoryBinding.
 * The constructor links the nested RamStorageBinding back to this binding. After that, each
 * pending-check, rebind and invalidation here is passed on to that nested binding, so both update
 * in one pass.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ActivityMemoryBindingImpl extends ActivityMemoryBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout, includes layout_memory, and its binding goes into slot 2 of
        // the seven-slot array. The ids in sViewsWithIds then take slots 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"layout_memory"}
            , new int[] {2}
            , new int[] {R.layout.layout_memory});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.iv_item, 4);
        sViewsWithIds.put(R.id.ad_unified_container, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (app.databinding.RamStorageBinding) bindings[2]
            );
        // link the included memory layout back to this binding
        if (this.memoryLayout != null) {
            // Linking the nested binding makes any rebind it requests go to this binding, so the
            // whole screen rebinds together.
            this.memoryLayout.mContainingBinding = this;
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts as pending if it is either here or in the included layout.
        if (memoryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's rebind right away in this pass rather than scheduling a
        // separate one.
        memoryLayout.executeBindingsInternal();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's flag, then invalidates the included layout as well, and only
                // then requests one rebind that covers both.
                mDirtyFlags = 0x2L;
        }
        memoryLayout.invalidateAll();
        requestRebind();
    }
}
