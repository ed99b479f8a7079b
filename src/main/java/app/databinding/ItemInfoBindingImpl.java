/*
 * Binds one ItemInfo entry to a row, putting its key in the title and its value in the value text.
 * setInfo sets bit 0x1 and invalidateAll sets bit 0x2, and a rebind pushes both texts when either
 * bit is set.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ItemInfoBindingImpl extends ItemInfoBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id, at slot 3. The root and the two texts, at slots 0 to 2,
        // come from their layout tags.
        sViewsWithIds.put(R.id.divider, 3);
    }
    public long mDirtyFlags = -1L;

    public ItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Drops the layout tags once the text views are stored in fields.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies the flags and resets them inside the lock, so a concurrent setInfo is not
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String infoKey = null;
        app.model.ItemInfo info = this.info;
        java.lang.String infoValue = null;

        // Mask 0x3 covers both ways the row can become dirty. For example, flags of 0x2 after
        // invalidateAll still rebind, even when info is null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (info != null) {
                    infoKey = info.key;
                    infoValue = info.value;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are set together, so a key never shows next to the previous entry's
            // value.
            textbinding.TextBindingAdapter.setText(this.titleView, infoKey);
            textbinding.TextBindingAdapter.setText(this.valueView, infoValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting -1 with the single invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setInfo(app.model.ItemInfo Info) {
        this.info = Info;
        synchronized(this) {
            // Adds the info bit without clearing a pending invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
