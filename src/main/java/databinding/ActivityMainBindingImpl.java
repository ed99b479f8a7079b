/*
 * Binds activity_main with no variables. The constructor finds the views through mapBindings,
 * registers this binding on the root and marks itself dirty. The next executeBindings then only
 * clears that mark.
 */
package databinding;

import android.view.View;

import com.dalratra.cpuz.R;

/**
 * Binding with no expressions for activity_main. It exposes the bottom navigation bar by id.
 */
public class ActivityMainBindingImpl extends app.databinding.ActivityMainBinding  {

    /**
     * Id-to-slot map: slot 0 is the root and slot 1 the bottom navigation bar, which is why 2 is
     * passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_nav_main, 1);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets the library find this binding again from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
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
