/*
 * Keeps six memory views as final fields assigned once. The class binds no variable, so these
 * texts change only when other code sets them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * RAM and storage cards, each with its usage percent and used/total text. Included by the
 * main and memory screens.
 */
public abstract class RamStorageBinding extends ViewDataBinding {
    public final ConstraintLayout ramView;
    public final AppCompatTextView ramUsagePercent;
    public final AppCompatTextView ramUsageStats;
    public final ConstraintLayout storageView;
    public final AppCompatTextView storageUsagePercent;
    public final AppCompatTextView storageUsageStats;

    /**
     * ramUsagePercent and ramUsageStats share a type, as do the two storage texts. Swapping either
     * pair in a call still compiles and only shows up as text in the wrong view.
     */
    public RamStorageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout ramView, AppCompatTextView ramUsagePercent, AppCompatTextView ramUsageStats, ConstraintLayout storageView, AppCompatTextView storageUsagePercent, AppCompatTextView storageUsageStats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ramView = ramView;
        this.ramUsagePercent = ramUsagePercent;
        this.ramUsageStats = ramUsageStats;
        this.storageView = storageView;
        this.storageUsagePercent = storageUsagePercent;
        this.storageUsageStats = storageUsageStats;
    }
}
