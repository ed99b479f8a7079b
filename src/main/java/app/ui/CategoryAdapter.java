package app.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.r_2;

import app.activity.BindingListAdapter;
import app.activity.BindingViewHolder;
import databinding.ItemCategoryBinding;
import app.model.Category;

import com.dalratra.cpuz.R;

import o2.w_2;

/**
 * Adapter for the category list. Every row uses one view type and the item_category layout.
 */
public final class CategoryAdapter extends BindingListAdapter<ViewDataBinding, Category, BindingViewHolder<ViewDataBinding>> {
    public final Context context;
    public final y7.l_2<Category, q7.j_2> onItemClick;

    public CategoryAdapter(Context context, y7.l_2<? super Category, q7.j_2> onItemClick) {
        super(new CategoryDiffCallback());
        this.context = context;
        this.onItemClick = (y7.l_2<Category, q7.j_2>) onItemClick;
    }

    /**
     * a delegates to w_2.c on both categories. b treats two categories as the same row when their
     * ids are equal, even if other fields changed.
     */
    public static final class CategoryDiffCallback extends r_2.d_2 {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return w_2.c((Category) oldItem, (Category) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            Category oldCategory = (Category) oldItem;
            Category newCategory = (Category) newItem;
            return oldCategory.id == newCategory.id;
        }
    }

    @Override
    public int getItemType(int position) {
        // There is only one view type, so getLayoutId ignores its argument.
        return 1;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> onCreateViewHolder(ViewDataBinding binding) {
        return (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new CategoryViewHolder((ItemCategoryBinding) binding);
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> holder) {
        // Only category holders have their title and icon cleared; any other holder is left
        // untouched.
        if ((Object) holder instanceof CategoryViewHolder) {
            ItemCategoryBinding binding = ((CategoryViewHolder) (Object) holder).binding;
            binding.titleView.setText((CharSequence) null);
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
            ItemCategoryBinding binding = this.binding;
            CategoryAdapter categoryAdapter = CategoryAdapter.this;
            // The click listener captures this category, so a click reports the item bound here,
            // not whatever sits at that position later.
            Category category = categoryAdapter.c.f.get(position);
            binding.setCategory(category);
            binding.d();
            CardView cardView = binding.cardView;
            Context context = cardView.getContext();
            Category boundCategory = binding.category;
            // With no bound category, -1 is passed in place of a color resource id.
            cardView.setCardBackgroundColor(c0.a_2.b(context, boundCategory == null ? -1 : boundCategory.colorResId));
            cardView.setOnClickListener(new ClickListener(categoryAdapter, category));
        }
    }

    @Override
    public LayoutInflater getInflater() {
        // The inflater comes from the adapter's context rather than the parent view's.
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.context);
        w_2.m(layoutInflaterFrom, "from(context)");
        return layoutInflaterFrom;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_category;
    }
}
