/*
 * Binds one MoreItem to a row of the layout. The row's name goes to the title and its icon
 * resource goes to the image. setItem sets bit 0x1 and invalidateAll sets bit 0x2, and
 * executeBindings pushes both views when either bit is set.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ItemArrowBindingImpl extends ItemArrowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow and the divider get slots 3 and 4. The icon and the title, at slots 1 and 2,
        // are found through their layout tags instead.
        sViewsWithIds.put(R.id.iv_arrow_right, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The five slots cover the root, the two tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the layout tags used to locate the views, now that the views are held in fields.
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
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
            // Snapshot-and-clear under the lock, so a setItem call that lands during this pass
            // still leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        app.model.MoreItem item = this.item;
        int itemIcon = 0;

        // Mask 0x3 covers both a new item and a full invalidation. For example, flags of 0x1 after
        // setItem give 0x1, which is non-zero, so the views rebind.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemName = item.name;
                    itemIcon = item.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item reaches here with icon 0 and name null, so a cleared row is still pushed
            // to the views.
            imagebinding.ImageBindingAdapter.setImageResource(this.iconView, itemIcon);
            textbinding.TextBindingAdapter.setText(this.titleView, itemName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of adding to them. This drops the starting -1, which
                // would otherwise satisfy the mask on every pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(app.model.MoreItem Item) {
        this.item = Item;
        synchronized(this) {
            // ORs in the bit so that a pending invalidateAll bit is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this property's change before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
