/*
 * Adapter for the more screen built on BindingListAdapter. It maps positions to three view types,
 * picks a layout for each, wraps each inflated binding in the holder that matches its class, and
 * binds a MoreItem or a native ad into that holder. DiffUtil treats items with the same id as the
 * same row and compares contents with equals. bindHolder resets a holder's views and destroys any
 * ad it holds.
 */
package ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.activity.BindingListAdapter;
import app.activity.BindingViewHolder;
import app.ads.AdManager;
import app.databinding.ItemAdBinding;
import app.databinding.ItemArrowBinding;
import app.databinding.ItemDetailBinding;
import app.model.MoreItem;

import kotlin.jvm.internal.Intrinsics;

import com.dalratra.cpuz.R;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

public final class MoreAdapter extends BindingListAdapter<ViewDataBinding, MoreItem, BindingViewHolder<ViewDataBinding>> {
    public final Context context;

    public final AdManager adsManager;
    public final Function1<MoreItem, Unit> onItemClick;

    @SuppressWarnings("unchecked")
    public MoreAdapter(Context context,
                       AdManager adsManager,
                       Function1<? super MoreItem, Unit> onItemClick) {
        super(new ItemDiffCallback());
        this.context = context;

        this.adsManager = adsManager;
        // The cast only narrows the generic type; the same function object is used.
        this.onItemClick = (Function1<MoreItem, Unit>) onItemClick;
    }

    public final class VersionHolder extends BindingViewHolder<ItemDetailBinding> {
        public final ItemDetailBinding binding;
        public static final int DEFAULT_POSITION = 0;

        public VersionHolder(ItemDetailBinding itemBinding) {
            super(itemBinding);
            binding = itemBinding;
        }

        @Override
        public void bind(int position) {
            // The item is read from the adapter's current list at this position, so it reflects
            // the latest submitted list.
            MoreItem item = (MoreItem) getCurrentList().get(position);

            binding.setItem(item);
            binding.executePendingBindings();
            // The listener is replaced on every bind and captures the item of that bind, so a
            // recycled row reports its current item.
            itemView.setOnClickListener(v ->
                    onItemClick.invoke(item));
        }
    }

    public final class ItemHolder extends BindingViewHolder<ItemArrowBinding> {
        public final ItemArrowBinding binding;
        public static final int DEFAULT_POSITION = 0;

        public ItemHolder(ItemArrowBinding itemBinding) {
            super(itemBinding);
            binding = itemBinding;
        }

        @Override
        public void bind(int position) {
            MoreItem item = (MoreItem) getCurrentList().get(position);

            binding.setItem(item);
            binding.executePendingBindings();
            itemView.setOnClickListener(v ->
                    onItemClick.invoke(item));
        }
    }

    public final class AdHolder extends BindingViewHolder<ItemAdBinding> {

        public final ItemAdBinding binding;

        public NativeAd nativeAd = null;

        public AdHolder(ItemAdBinding itemBinding) {
            super(itemBinding);
            binding = itemBinding;
        }

        @Override
        public void bind(int position) {
            // Keep only the latest loaded ad, destroying the previous one
            adsManager.loadNativeAd(AdManager.AdSize.Small,  binding.adUnifiedContainer, loadedAd -> {
                if (this.nativeAd != null) this.nativeAd.destroy();
                this.nativeAd = loadedAd;
                return Unit.INSTANCE;
            });
        }
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Intrinsics.areEqual also accepts null on either side.
            return Intrinsics.areEqual((MoreItem) oldItem, (MoreItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Row identity is the id alone; same id with different fields is reported as a change,
            // not as a move.
            return ((MoreItem)oldItem).id == ((MoreItem)newItem).id;
        }
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(this.context);
    }

    @Override
    public int getLayoutId(int type) {
        // Type 1 uses the arrow row and type 2 the ad; type 3 and any other type get the version
        // layout.
        switch (type) {
            case 1:
                return R.layout.item_more;
            case 2:
                return R.layout.item_ad;
            default:
                return R.layout.item_more_version;
        }
    }

    @Override
    public BindingViewHolder<ViewDataBinding> wrapBinding(ViewDataBinding binding) {
        // The holder is chosen by binding class, so any binding that is neither an arrow row nor
        // an ad is cast to ItemDetailBinding.
        if (binding instanceof ItemArrowBinding)
            return (BindingViewHolder<ViewDataBinding>)
                    (BindingViewHolder<?>) new ItemHolder((ItemArrowBinding) binding);
        else if (binding instanceof ItemAdBinding)
            return (BindingViewHolder<ViewDataBinding>)
                    (BindingViewHolder<?>) new AdHolder((ItemAdBinding) binding);
        else
            return (BindingViewHolder<ViewDataBinding>)
                    (BindingViewHolder<?>) new VersionHolder((ItemDetailBinding) binding);
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> holder) {
        // Clears views so a reused holder shows no leftover icon or text before it is bound again.
        if ((Object) holder instanceof ItemHolder) {
            ItemArrowBinding binding = ((ItemHolder) (Object) holder).binding;
            binding.iconView.setImageDrawable(null);
            binding.titleView.setText(null);
            binding.arrowView.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else if ((Object) holder instanceof AdHolder) {
            AdHolder adHolder = (AdHolder) (Object) holder;
            // The ad is destroyed and its views removed so a released row does not keep the
            // previous ad.
            if (adHolder.nativeAd != null) adHolder.nativeAd.destroy();
            adHolder.binding.adUnifiedContainer.removeAllViews();
        } else {
            ItemDetailBinding binding = ((VersionHolder) (Object) holder).binding;
            binding.iconView.setImageDrawable(null);
            binding.titleView.setText(null);
            binding.subtitleView.setText(null);
        }
    }

    // Position 2 holds the ad, the last position the version item
    @Override
    public int getItemType(int position) {
        // With 6 items, position 2 is the ad, position 5 the version row and the others are type
        // 1; with 3 items, position 2 is also the last position, and this first check makes it the
        // ad, so no version row appears.
        if (position == 2) return 2;
        else if (position == getItemCount() - 1) return 3;
        return 1;
    }
}
