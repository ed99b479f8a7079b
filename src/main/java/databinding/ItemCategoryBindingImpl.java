/*
 * Binds one category card: setCategory stores a Category and sets a dirty bit, and the next
 * executeBindings copies its icon resource and name into the views. invalidateAll uses a second
 * bit, so either path leads to the same full rebind.
 */
package databinding;

import android.view.View;

import com.dalratra.cpuz.R;

/**
 * No id map: every view is located through its layout tag.
 */
public class ItemCategoryBindingImpl extends ItemCategoryBinding  {

    /**
     * All bits set at first, so the first pass rebinds even if neither setter has run.
     */
    public long mDirtyFlags = -1L;

    public ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the card at 0, icon at 1, name at 2. All are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags were only needed to locate the views, so they are cleared once found.
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        // Registers this binding on the root so the library can find it from the view.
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
            // Flags are copied and cleared under the lock. A setCategory during the pass sets a
            // new bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        // Read once into a local so the pass works on one value even if setCategory runs again.
        app.model.Category category = this.category;
        int categoryResId = 0;

        // setCategory sets 0x1 and invalidateAll sets 0x2. Either bit rebinds icon and name.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null category leaves resource 0 and a null name, and these are still written
                // to the views.
                if (category != null) {
                    categoryName = category.name;
                    categoryResId = category.resId;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setCategory(c), the flags are 0x1, and 0x1 & 0x3 is not zero, so the
            // icon and name come from c.
            imagebinding.ImageBindingAdapter.setImageResource(this.iconView, categoryResId);
            textbinding.TextBindingAdapter.setText(this.titleView, categoryName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is kept apart from setCategory's 0x1, and both fall inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCategory(app.model.Category Category) {
        this.category = Category;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to property callbacks under id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
