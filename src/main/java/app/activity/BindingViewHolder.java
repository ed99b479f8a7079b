/*
 * Base row holder whose item view is the root of a data-binding layout; subclasses fill the row
 * for a given position.
 */
package app.activity;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public abstract void bind(int position);

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
    }
}
