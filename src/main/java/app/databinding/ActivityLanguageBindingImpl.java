/*
 * Connects the language screen's layout to ActivityLanguageBinding. The public constructor finds
 * the views through a four-slot array, and the private constructor hands the cast slots up to the
 * parent. No variables are bound, so the dirty flag only tells whether a rebind is still pending.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ActivityLanguageBindingImpl extends ActivityLanguageBinding  {

    /**
     * Slot 0 holds the tagged root, so the three ids fill slots 1 to 3 of the four-slot array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.iv_language, 2);
        sViewsWithIds.put(R.id.rv_languages, 3);
    }
    public long mDirtyFlags = -1L;

    public ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 4 must stay one larger than the highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Turns the all-bits starting flag into a single bit and queues the first rebind, so
        // hasPendingBindings reports true until it runs.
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
            // Holds the lock while clearing, so a concurrent invalidateAll cannot have its bit
            // lost between the read and the write.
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
