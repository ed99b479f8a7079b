/*
 * Adapts a DiffUtil-backed list to RecyclerView rows built from data-binding layouts, and leaves
 * the concrete choices to subclasses. RecyclerView asks for a view type, which comes from
 * getItemType. onCreateViewHolder turns that type into a layout id, inflates it with the
 * subclass's inflater and wraps the binding with wrapBinding. Binding a row is left to the
 * holder's own bind(position), and a recycled holder is handed to bindHolder.
 */
package app.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingListAdapter<B extends ViewDataBinding, T, VH extends BindingViewHolder<B>> extends ListAdapter {
    public abstract void bindHolder(BindingViewHolder<B> holder);

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every holder came from wrapBinding in onCreateViewHolder, so it is a
        // BindingViewHolder.
        BindingViewHolder<B> holder = (BindingViewHolder<B>) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position);
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself;
        // parent is still passed so the layout params of the root are resolved against it.
        B binding = DataBindingUtil.inflate(getInflater(), getLayoutId(viewType), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(getInflater(), g…viewType), parent, false)");
        return wrapBinding(binding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        BindingViewHolder<B> holder = (BindingViewHolder<B>) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindHolder(holder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public abstract LayoutInflater getInflater();

    public abstract int getItemType(int position);

    public abstract int getLayoutId(int viewType);

    public abstract BindingViewHolder<B> wrapBinding(B binding);

    public BindingListAdapter(DiffUtil.ItemCallback itemCallback) {
        super(itemCallback);
    }
}
