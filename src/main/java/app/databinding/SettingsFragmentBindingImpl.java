/*
 * Finds the root and the settings list, registers itself on the root and schedules a pass. The
 * only effect of that pass is to clear the pending flag.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

/**
 * Binding with no expressions for fragment_settings. It exposes the list by id.
 */
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    /**
     * The list is found by id at slot 1; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_settings, 1);
    }
    /**
     * All bits are set at creation, so hasPendingBindings is true until the first pass;
     * invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1L;

    public SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the lock because invalidateAll and executeBindings write the flag under
        // the same lock.
        synchronized(this) {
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

    /**
     * Stores nothing and sets no flag, so no rebind follows.
     */
    @Override
    public void setFragment(com.dalratra.cpuz.view.main.settings.SettingsFragment Fragment) {
    }
}
