/*
 * Binds item_ad_unified with no variables. The constructor finds the ad container, registers on
 * the root and schedules one pass, which only clears the dirty flag.
 */
package databinding;

import android.view.View;

import com.dalratra.cpuz.R;

/**
 * Binding with no expressions for item_ad_unified. It exposes the ad container by id.
 */
public class ItemAdUnifiedBindingImpl extends ItemAdUnifiedBinding  {

    /**
     * Slot 1 is the container; with the root at slot 0, 2 is passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_unified_container, 1);
    }
    /**
     * All bits set at first, so the binding is pending until its first pass clears it.
     */
    public long mDirtyFlags = -1L;

    public ItemAdUnifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemAdUnifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
