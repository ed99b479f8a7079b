/*
 * Connects the feedback screen, whose inner ConstraintLayout includes item_feedback four times, to
 * FragmentFeedbackBinding. Construction links each of the four row bindings back to this binding
 * and then invalidates all of them. A rebind loads four strings from resources, pushes them into
 * the rows through setText, and then runs each row's own rebind in the same pass. The
 * pending-check and invalidation cover this binding plus all four rows.
 */
package app.databinding;

import android.view.View;

import com.dalratra.cpuz.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 includes item_feedback four times, and the row bindings fill slots 2 to 5 of the
        // thirteen-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"item_feedback", "item_feedback", "item_feedback", "item_feedback"}
            , new int[] {2, 3, 4, 5}
            , new int[] {R.layout.item_feedback,
                R.layout.item_feedback, R.layout.item_feedback, R.layout.item_feedback});
        // The remaining views take slots 6 to 12, after the slots used by the included rows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_feedback, 6);
        sViewsWithIds.put(R.id.iv_feedback_artwork, 7);
        sViewsWithIds.put(R.id.tv_give_feedback, 8);
        sViewsWithIds.put(R.id.tv_how_can_we_improve, 9);
        sViewsWithIds.put(R.id.tv_describe_feedback, 10);
        sViewsWithIds.put(R.id.et_feedback, 11);
        sViewsWithIds.put(R.id.btn_submit_feedback, 12);
    }
    public long mDirtyFlags = -1L;

    public FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 13 must match both the IncludedLayouts size and the highest slot
        // number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are cast by slot number, not in id order. For example, slot 12 is the
        // submit button and slot 11 is the text input.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (app.databinding.ItemFeedbackBinding) bindings[2]
            , (app.databinding.ItemFeedbackBinding) bindings[3]
            , (app.databinding.ItemFeedbackBinding) bindings[4]
            , (app.databinding.ItemFeedbackBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // link each included item binding back to this binding
        if (this.improveDesign != null) {
            // Once linked, any rebind a row requests is forwarded to this binding, so all five
            // bindings rebind in one pass.
            this.improveDesign.mContainingBinding = this;
        }
        if (this.improveExperience != null) {
            this.improveExperience.mContainingBinding = this;
        }
        if (this.improveFunctionality != null) {
            this.improveFunctionality.mContainingBinding = this;
        }
        if (this.improvePerformance != null) {
            this.improvePerformance.mContainingBinding = this;
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Stores the binding on the root so it can be retrieved from the fragment's view.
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
        // Each row is checked in turn, and the first one with a pending change makes the result
        // true.
        if (improveDesign.hasPendingBindings()) {
            return true;
        }
        if (improveExperience.hasPendingBindings()) {
            return true;
        }
        if (improveFunctionality.hasPendingBindings()) {
            return true;
        }
        if (improvePerformance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. The rest of the method
            // then works on the local copy, so a bit set by another thread during the pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String designText = null;
        java.lang.String experienceText = null;
        java.lang.String functionalityText = null;
        java.lang.String performanceText = null;

        // The strings are loaded only when the 0x20 bit is set, and only invalidateAll sets that
        // bit. For example, flags of 0x20 load all four labels, while flags of 0 leave them null
        // and skip the push below.
        if ((dirtyFlags & 0x20L) != 0) {
            designText = mRoot.getResources().getString(R.string.improve_design);
            experienceText = mRoot.getResources().getString(R.string.improve_experience);
            functionalityText = mRoot.getResources().getString(R.string.improve_functionality);
            performanceText = mRoot.getResources().getString(R.string.improve_performance);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Each row's setText marks that row as dirty before the row's own rebind runs below,
            // so the new label appears in this same pass.
            this.improveDesign.setText(designText);
            this.improveExperience.setText(experienceText);
            this.improveFunctionality.setText(functionalityText);
            this.improvePerformance.setText(performanceText);
        }
        // Runs each row's rebind directly, after the labels are pushed, so the rows never show a
        // stale label.
        this.improveDesign.executeBindingsInternal();
        this.improveExperience.executeBindingsInternal();
        this.improveFunctionality.executeBindingsInternal();
        this.improvePerformance.executeBindingsInternal();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the label bit here first, then invalidates each row, and finally requests
                // one rebind for the whole screen.
                mDirtyFlags = 0x20L;
        }
        improveDesign.invalidateAll();
        improveExperience.invalidateAll();
        improveFunctionality.invalidateAll();
        improvePerformance.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFragment(com.dalratra.cpuz.view.main.feedback.FeedbackFragment Fragment) {
    }
}
