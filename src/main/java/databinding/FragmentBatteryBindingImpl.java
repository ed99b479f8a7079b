/*
 * Binds fragment_battery with no variables. The constructor maps ids to slots, hands the views to
 * the base class and schedules one pass, which only clears the dirty flag.
 */
package databinding;

import android.view.View;

import com.dalratra.cpuz.R;

/**
 * Binding with no expressions for fragment_battery. It exposes the back button, the list and the
 * banner container by id.
 */
public class FragmentBatteryBindingImpl extends FragmentBatteryBinding  {

    /**
     * Slots 1 to 3 sit after the root at slot 0, so the bindings array has 4 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.rv_info, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
    }
    /**
     * All bits set at first, so the binding is pending until its first pass clears it.
     */
    public long mDirtyFlags = -1L;

    public FragmentBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are taken by slot, not by order: slot 3, the container, goes first because the
        // base constructor takes it first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // 0x1 is the only bit this binding uses, so any invalidation is one full pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
