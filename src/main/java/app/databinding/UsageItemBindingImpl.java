/*
 * Binds a MoreItem row by sending the item's icon to the icon view and its name to the title on
 * each pass. setItem and invalidateAll set dirty bits and request a pass. executeBindings
 * snapshots those bits and clears them under the lock.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class UsageItemBindingImpl extends ItemDetailBinding  {

    /**
     * Every bit is set at creation, which keeps the row pending until the constructor's
     * invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public UsageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, icon 1, title 2, subtitle 3. All are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private UsageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // These three views were matched by layout tag, so their tags are cleared after mapping.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
        // The snapshot and the clear happen in one locked step, so a setItem during the pass gets
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        app.model.MoreItem item = this.item;
        int itemIcon = 0;

        // setItem sets 0x1 and invalidateAll sets 0x2. Either bit rebinds icon and title; the
        // subtitle has no value in the item and is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item passes icon 0 and a null name. An item named "Share" writes "Share"
                // to the title and its icon id to the icon view.
                if (item != null) {
                    itemName = item.name;
                    itemIcon = item.icon;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            imagebinding.ImageBindingAdapter.setImageResource(this.iconView, itemIcon);
            textbinding.TextBindingAdapter.setText(this.titleView, itemName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(app.model.MoreItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Signals property id 1 to change listeners before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
