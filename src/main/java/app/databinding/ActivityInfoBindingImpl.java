/*
 * Connects the info screen's layout to the fields of ActivityInfoBinding. The public constructor
 * walks the view tree into a five-slot array, and the private constructor casts the slots into the
 * parent's fields. The dirty flag only records whether a rebind is pending, because no data
 * variables are bound, so a rebind just clears it.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ActivityInfoBindingImpl extends ActivityInfoBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root layout, found through its
     * layout tag, so the ids take slots 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.iv_item, 2);
        sViewsWithIds.put(R.id.rv_info, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
    }
    public long mDirtyFlags = -1L;

    public ActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the binding can later be looked up from the view
        // alone.
        root.setTag(R.id.dataBinding, this);
        // Replaces the starting value of -1 with one bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no bound expressions exist.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
