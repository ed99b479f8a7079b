/*
 * Finds the two cards and their four texts by id, hands them to RamStorageBinding in slot order
 * and registers itself on the root. Its binding passes only clear the pending flag.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

/**
 * Binding with no expressions for layout_memory. The texts are written by the memory observers.
 */
public class RamStorageBindingImpl extends RamStorageBinding  {

    /**
     * Slots 1 to 3 are the RAM card, percent and stats, and 4 to 6 are the same for storage; slot
     * 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_ram, 1);
        sViewsWithIds.put(R.id.tv_ram_usage_percent, 2);
        sViewsWithIds.put(R.id.tv_ram_usage_stats, 3);
        sViewsWithIds.put(R.id.cl_storage, 4);
        sViewsWithIds.put(R.id.tv_storage_usage_percent, 5);
        sViewsWithIds.put(R.id.tv_storage_usage_stats, 6);
    }
    /**
     * -1 keeps the binding pending from creation until the first pass.
     */
    public long mDirtyFlags = -1L;

    public RamStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RamStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass, which writes nothing.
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

    /**
     * Nothing is written here, so a rebind never overwrites a percent or stats text that other
     * code has set.
     */
    @Override
    public void executeBindings() {
        // No view value to write. This only clears the pending state.
        synchronized(this) {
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
