/*
 * Declares the More list view and a setFragment hook. MoreBindingImpl ignores the fragment, so any
 * wiring to the fragment happens outside the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.cpuz.view.main.more.MoreFragment;

/**
 * More tab: the list of entries.
 */
public abstract class MoreBinding extends ViewDataBinding {
    public final RecyclerView rvMore;

    /**
     * The list is the only view field, and it is fixed at construction.
     */
    public MoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMore = rvMore;
    }

    /**
     * The subclass neither stores the fragment nor schedules a rebind.
     */
    public abstract void setFragment(MoreFragment value);
}
