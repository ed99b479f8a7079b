/*
 * Binds a single label string to the text view of a feedback option row. setText sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either bit makes the next rebind push the stored text.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding  {

    public long mDirtyFlags = -1L;

    public ItemFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so both views are found only by their layout tags, in slots 0 and
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ItemFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.textView.setTag(null);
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
            mDirtyFlags = 0;
        }
        // Reads the field outside the lock, so the pass uses whatever text is current when it
        // runs.
        java.lang.String text = this.text;
        // Mask 0x3 matches either bit. For example, after the parent's setText the flags are 0x1,
        // and the label is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            textbinding.TextBindingAdapter.setText(this.textView, text);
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
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            // Keeps any invalidation bit that is already set while adding the text bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
