/*
 * Binds a settings row by copying the item's key into the title and its value into the value text
 * on each pass. setItem and invalidateAll mark dirty bits and ask for a pass. executeBindings
 * takes those bits and clears them under the lock, then writes.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ArrowItemBindingImpl extends ArrowItemBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id. Title and value sit at slots 1 and 2.
        sViewsWithIds.put(R.id.divider, 3);
    }
    /**
     * Starts with every bit set, so the row counts as pending from creation; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ArrowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ArrowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root sits at slot 0. Title and value are matched by their layout tags rather than by
        // id, so those tags are cleared once the views are held.
        this.title.setTag(null);
        this.value.setTag(null);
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
        // Taking and clearing the mask in one locked step means a setItem during this pass sets a
        // fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemKey = null;
        app.model.SettingItem item = this.item;
        java.lang.String itemValue = null;

        // setItem sets 0x1 and invalidateAll sets 0x2. Either bit rebinds both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item sends null to both texts. An item with key "Theme" and value "Dark"
                // gives title "Theme" and value "Dark".
                if (item != null) {
                    itemKey = item.key;
                    itemValue = item.value;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            textbinding.TextBindingAdapter.setText(this.title, itemKey);
            textbinding.TextBindingAdapter.setText(this.value, itemValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it drops a pending 0x1; nothing is lost because
                // both bits lead to the same writes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(app.model.SettingItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
