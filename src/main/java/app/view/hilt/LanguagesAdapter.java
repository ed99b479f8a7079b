/*
 * Shows the language list in a RecyclerView by giving BindingListAdapter an inflater, one layout
 * and a wrapBinding that turns each inflated binding into a LanguageHolder. The holder binds the
 * Language at its position in the submitted list and sets a click listener that passes that entry
 * to onItemClick. ItemDiffCallback lets list updates match rows by id and redraw a row when equals
 * reports a change.
 */
package app.view.hilt;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.activity.BindingListAdapter;
import app.activity.BindingViewHolder;
import app.databinding.ItemSettingBinding;
import app.model.Language;

import com.dalratra.cpuz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Language list: one item_language row per entry; a tap hands the entry to onItemClick.
 */
public final class LanguagesAdapter extends BindingListAdapter<ViewDataBinding, Language, BindingViewHolder<ViewDataBinding>> {
    public final Context context;
    public final Function1<Language, Unit> onItemClick;

    @SuppressWarnings("unchecked")
    public LanguagesAdapter(Context context, Function1<? super Language, Unit> onItemClick) {
        super(new ItemDiffCallback());
        this.context = context;
        // The cast only drops the ? super wildcard; the function is invoked only with a Language.
        this.onItemClick = (Function1<Language, Unit>) onItemClick;
    }

    public final class LanguageHolder extends BindingViewHolder<ItemSettingBinding> {
        public final ItemSettingBinding binding;

        public LanguageHolder(ItemSettingBinding itemBinding) {
            super(itemBinding);
            binding = itemBinding;
        }

        @Override
        public void bind(int position) {
            // Reads the entry at bind time, so the row and its click use whatever list was last
            // submitted.
            Language language = (Language) getCurrentList().get(position);
            binding.setSetting(language);
            // executePendingBindings applies the new values now rather than on the next frame, so
            // a recycled row doesn't briefly show the previous language.
            binding.executePendingBindings();
            itemView.setOnClickListener(v -> onItemClick.invoke(language));
        }
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Rows count as the same language when their ids match, even if the selection changed;
            // areContentsTheSame then decides whether to redraw.
            return ((Language) oldItem).id == ((Language) newItem).id;
        }
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(this.context);
    }

    @Override
    public int getItemType(int position) {
        // Every row has the same view type, so getLayoutId always returns item_language.
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_language;
    }

    @Override
    @SuppressWarnings("unchecked")
    public BindingViewHolder<ViewDataBinding> wrapBinding(ViewDataBinding binding) {
        return (BindingViewHolder<ViewDataBinding>) (BindingViewHolder<?>) new LanguageHolder((ItemSettingBinding) binding);
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> holder) {
    }
}
