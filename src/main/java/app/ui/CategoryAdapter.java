/*
 * Shows Category cards in a list, each tinted with the category's colour resource, and passes taps
 * to an optional callback. All rows share one view type and one layout. The diff callback keys
 * rows by id, and bindHolder blanks a holder's title and icon.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.activity.BindingListAdapter;
import app.activity.BindingViewHolder;
import databinding.ItemCategoryBinding;
import app.model.Category;

import com.dalratra.cpuz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends BindingListAdapter<ViewDataBinding, Category, BindingViewHolder<ViewDataBinding>> {
    public final Context context;
    /**
     * Called with the tapped category; it may be null, and then taps do nothing.
     */
    public final Function1<Category, Unit> onItemClick;

    public CategoryAdapter(Context context, Function1<? super Category, Unit> onItemClick) {
        super(new CategoryDiffCallback());
        this.context = context;
        // The cast narrows the wildcard type; a callback that accepts any supertype of Category
        // can still take a Category.
        this.onItemClick = (Function1<Category, Unit>) onItemClick;
    }

    /**
     * Contents compare with equals. Two categories are the same row when their
     * ids are equal, even if other fields changed.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((Category) oldItem, (Category) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Category oldCategory = (Category) oldItem;
            Category newCategory = (Category) newItem;
            return oldCategory.id == newCategory.id;
        }
    }

    @Override
    public int getItemType(int position) {
        // There is only one view type, so wrapBinding can always cast to ItemCategoryBinding.
        return 1;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> wrapBinding(ViewDataBinding binding) {
        return (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new CategoryViewHolder((ItemCategoryBinding) binding);
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> holder) {
        if ((Object) holder instanceof CategoryViewHolder) {
            ItemCategoryBinding binding = ((CategoryViewHolder) (Object) holder).binding;
            // Only the title and icon are blanked; the card colour and click listener stay until
            // the next bind replaces them.
            binding.titleView.setText(null);
            binding.iconView.setImageDrawable(null);
        }
    }

    public final class CategoryViewHolder extends BindingViewHolder<ItemCategoryBinding> {
        public final ItemCategoryBinding binding;

        public CategoryViewHolder(ItemCategoryBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // The item is read from the current list at bind time, and the click listener below
            // captures this same object, so a tap reports the item shown at the last bind.
            Category category = (Category) getCurrentList().get(position);
            binding.setCategory(category);
            // The colour below is read back from binding.category after the pending bindings are
            // applied.
            binding.executePendingBindings();
            CardView cardView = binding.cardView;
            Context context = cardView.getContext();
            Category boundCategory = binding.category;
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, boundCategory == null ? -1 : boundCategory.colorResId));
            // Each bind installs a new listener, replacing the one for the holder's previous item.
            cardView.setOnClickListener(new ClickListener(CategoryAdapter.this, category));
        }
    }

    @Override
    public LayoutInflater getInflater() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        return inflater;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category;
    }
}
