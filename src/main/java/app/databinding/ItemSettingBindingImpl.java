/*
 * Binds one Language entry to a row of the language list. The title shows the entry's name, and
 * the icon and arrow become visible only when the entry is selected. setSetting sets bit 0x1 and
 * invalidateAll sets bit 0x2, and either bit triggers the update in executeBindings.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ItemSettingBindingImpl extends ItemSettingBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider takes slot 4. The icon, title and arrow take slots 1 to 3 through their
        // layout tags.
        sViewsWithIds.put(R.id.divider, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tags once the views are held in fields.
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a setSetting call made during the
            // pass stays pending.
            mDirtyFlags = 0;
        }
        int selectedVisibility = 0;
        java.lang.String settingName = null;
        app.model.Language setting = this.setting;
        boolean settingSelected = false;

        // Mask 0x3 matches a new setting as well as a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null setting leaves the name null and the selection false, so the row shows no
                // title and hides both images.
                if (setting != null) {
                    settingName = setting.name;
                    settingSelected = setting.selected;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(settingSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // both images are only shown for the selected entry
            selectedVisibility = ((settingSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The images use INVISIBLE rather than GONE, so they keep their space in the layout.
            // For example, selected true gives VISIBLE and selected false gives INVISIBLE for both
            // images.
            this.iconView.setVisibility(selectedVisibility);
            this.arrowView.setVisibility(selectedVisibility);
            textbinding.TextBindingAdapter.setText(this.titleView, settingName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit, replacing the starting -1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSetting(app.model.Language Setting) {
        this.setting = Setting;
        synchronized(this) {
            // ORs in the setting bit, so a pending invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
