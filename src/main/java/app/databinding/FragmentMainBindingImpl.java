/*
 * Connects the main screen, a NestedScrollView whose inner ConstraintLayout includes
 * layout_memory, to FragmentMainBinding. The constructor links the nested RamStorageBinding back
 * to this binding. From then on, the pending-check, rebind and invalidation all reach that nested
 * binding too. No variables are bound here, so this binding's own flag only records pending work.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class FragmentMainBindingImpl extends FragmentMainBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 includes layout_memory, and its binding takes slot 2 of the ten-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"layout_memory"}
            , new int[] {2}
            , new int[] {R.layout.layout_memory});
        // The ids take slots 3 to 9. The view with the id ad_unified_container lands in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_mobile_model, 4);
        sViewsWithIds.put(R.id.tv_mobile_brand, 5);
        sViewsWithIds.put(R.id.iv_mobile, 6);
        sViewsWithIds.put(R.id.ad_unified_container, 7);
        sViewsWithIds.put(R.id.tv_device_info, 8);
        sViewsWithIds.put(R.id.rv_categories, 9);
    }
    public long mDirtyFlags = -1L;

    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 10 must equal the IncludedLayouts size and be one more than the highest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 becomes the parent's adContainer, so the view with the id ad_unified_container
        // backs both of the container fields.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (app.databinding.RamStorageBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // link the included memory layout back to this binding
        if (this.memoryLayout != null) {
            // Linking makes rebinds requested by the memory layout run through this binding.
            this.memoryLayout.mContainingBinding = this;
        }
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Lets code holding only the fragment's view get this binding back.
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
        // Pending work counts as pending if it is either here or in the included memory layout.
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
        // Rebinds the included layout in the same pass instead of waiting for its own scheduled
        // frame.
        memoryLayout.executeBindingsInternal();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidates the included layout before the single rebind request, so that one
                // pass refreshes both.
                mDirtyFlags = 0x4L;
        }
        memoryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFragment(com.dalratra.cpuz.view.main.MainFragment Fragment) {
    }
}
