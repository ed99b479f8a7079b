/*
 * Lists ItemInfo rows where a row keyed "ad" becomes a native ad slot and every other row a text
 * row. getItemType maps the key to view type 0 or 1, getLayoutId maps that type to a layout, and
 * wrapBinding picks the holder from the inflated binding's class, so the three must stay in step.
 * Ad holders ask AdManager for an ad sized by the row's value and keep the delivered NativeAd.
 * They destroy it when a newer one arrives or when bindHolder clears the holder.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.activity.BindingListAdapter;
import app.activity.BindingViewHolder;
import app.ads.AdManager;
import databinding.ItemAdUnifiedBinding;
import app.databinding.ItemInfoBinding;
import app.model.ItemInfo;

import com.dalratra.cpuz.R;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdInfoAdapter extends BindingListAdapter<ViewDataBinding, ItemInfo, BindingViewHolder<ViewDataBinding>> {
    public final AdManager adsManager;
    public final Context context;

    public AdInfoAdapter(Context context, AdManager adsManager) {
        // Rows are matched by key for identity and compared by full equality for content.
        super(new InfoDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        this.context = context;
        this.adsManager = adsManager;
    }

    /**
     * areItemsTheSame matches rows by key, so two items with equal keys count as the same row.
     */
    public static final class InfoDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((ItemInfo) oldItem, (ItemInfo) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            ItemInfo oldInfo = (ItemInfo) oldItem;
            ItemInfo newInfo = (ItemInfo) newItem;
            return Intrinsics.areEqual(oldInfo.key, newInfo.key);
        }
    }

    @Override
    public int getItemType(int position) {
        // Type 0 marks an ad row and 1 a text row; for example a row with key "ad" gives 0, while
        // any other key, or a null key, gives 1.
        return !Intrinsics.areEqual(((ItemInfo) getCurrentList().get(position)).key, "ad") ? 1 : 0;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> wrapBinding(ViewDataBinding binding) {
        // The holder is chosen from the binding's runtime class, which follows the layout picked
        // in getLayoutId; the double cast only widens the generic type.
        return binding instanceof ItemAdUnifiedBinding
                ? (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new AdViewHolder((ItemAdUnifiedBinding) binding)
                : (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new InfoViewHolder((ItemInfoBinding) binding);
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> holder) {
        // Clears what a holder shows: text rows lose their title and value, and ad rows lose their
        // views and their ad.
        if ((Object) holder instanceof InfoViewHolder) {
            ItemInfoBinding binding = ((InfoViewHolder) (Object) holder).binding;
            binding.titleView.setText(null);
            binding.valueView.setText(null);
        } else if ((Object) holder instanceof AdViewHolder) {
            // The container is emptied and the held ad released with destroy().
            AdViewHolder adViewHolder = (AdViewHolder) (Object) holder;
            adViewHolder.binding.adUnifiedContainer.removeAllViews();
            NativeAd nativeAd = adViewHolder.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
    }

    public final class AdViewHolder extends BindingViewHolder<ItemAdUnifiedBinding> {
        public final ItemAdUnifiedBinding binding;
        /**
         * Latest ad delivered to this slot; it starts null and each later load replaces it.
         */
        public NativeAd nativeAd;

        // Releases the previously shown ad and keeps the newly loaded one
        public final class NativeAdCallback extends Lambda implements Function1 {
            public NativeAdCallback() {
                // Arity 1: the callback receives the loaded NativeAd.
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                NativeAd loadedAd = (NativeAd) obj;
                NativeAd previousAd = nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                // The old ad is destroyed before the reference is overwritten, so each holder
                // keeps at most one live ad.
                nativeAd = loadedAd;
                return Unit.INSTANCE;
            }
        }

        public AdViewHolder(ItemAdUnifiedBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Any value other than "small", null included, selects the large size; for example
            // "small" gives Small and "big" gives Large.
            AdManager.AdSize adSize = AdManager.AdSize.Small;
            if (!Intrinsics.areEqual(((ItemInfo) getCurrentList().get(position)).value, "small")) {
                adSize = AdManager.AdSize.Large;
            }
            FrameLayout adContainer = binding.adUnifiedContainer;
            Intrinsics.checkNotNullExpressionValue(adContainer, "adUnifiedContainer");
            // Each bind passes a new callback, and whatever ad that callback delivers is stored in
            // this holder's nativeAd.
            adsManager.loadNativeAd(adSize, adContainer, new NativeAdCallback());
        }
    }

    public final class InfoViewHolder extends BindingViewHolder<ItemInfoBinding> {
        public final ItemInfoBinding binding;

        public InfoViewHolder(ItemInfoBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // executePendingBindings applies the new item right away instead of on the next frame,
            // so a recycled view does not show the previous row.
            binding.setInfo((ItemInfo) getCurrentList().get(position));
            binding.executePendingBindings();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Must agree with getItemType: 0 inflates the ad layout and any other type the info
        // layout.
        return viewType == 0 ? R.layout.item_ad_unified : R.layout.item_info;
    }

    @Override
    public LayoutInflater getInflater() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        return inflater;
    }
}
