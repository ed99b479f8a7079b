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

/**
 * Info rows with ads mixed in. An item whose key is "ad" gets view type 0 and the ad layout; every
 * other item gets type 1.
 */
public final class AdInfoAdapter extends BindingListAdapter<ViewDataBinding, ItemInfo, BindingViewHolder<ViewDataBinding>> {
    public final AdManager adsManager;
    public final Context context;

    public AdInfoAdapter(Context context, AdManager adsManager) {
        super(new InfoDiffCallback());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        this.context = context;
        this.adsManager = adsManager;
    }

    /**
     * b matches rows by key, so two items with equal keys count as the same row.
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
        // View type 0 must stay in step with getLayoutId and onCreateViewHolder.
        return !Intrinsics.areEqual(((ItemInfo) getCurrentList().get(position)).key, "ad") ? 1 : 0;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> wrapBinding(ViewDataBinding viewDataBinding) {
        // The holder is chosen by binding class, which follows from the layout picked in
        // getLayoutId.
        return viewDataBinding instanceof ItemAdUnifiedBinding
                ? (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new AdViewHolder((ItemAdUnifiedBinding) viewDataBinding)
                : (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new InfoViewHolder((ItemInfoBinding) viewDataBinding);
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> holder) {
        if ((Object) holder instanceof InfoViewHolder) {
            ItemInfoBinding itemInfoBinding = ((InfoViewHolder) (Object) holder).binding;
            itemInfoBinding.titleView.setText((CharSequence) null);
            itemInfoBinding.valueView.setText((CharSequence) null);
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
        public NativeAd nativeAd;

        // Releases the previously shown ad and keeps the newly loaded one
        public final class NativeAdCallback extends Lambda implements Function1 {
            public NativeAdCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                NativeAd loadedAd = (NativeAd) obj;
                // The holder's current ad is read when the load finishes, not when it started, so
                // whichever ad arrives last is kept.
                NativeAd previousAd = nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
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
            ItemAdUnifiedBinding binding = this.binding;
            AdInfoAdapter adInfoAdapter = AdInfoAdapter.this;
            // Only a value of exactly "small" gives the small size. Any other value, including
            // null, gives the large size.
            AdManager.AdSize adSize = AdManager.AdSize.Small;
            if (!Intrinsics.areEqual(((ItemInfo) adInfoAdapter.getCurrentList().get(position)).value, "small")) {
                adSize = AdManager.AdSize.Large;
            }
            AdManager adManager = adInfoAdapter.adsManager;
            FrameLayout frameLayout = binding.adUnifiedContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adUnifiedContainer");
            // Every bind starts a new load, and NativeAdCallback swaps in the result when it
            // arrives.
            adManager.loadNativeAd(adSize, frameLayout, new NativeAdCallback());
        }
    }

    public final class InfoViewHolder extends BindingViewHolder<ItemInfoBinding> {
        public final ItemInfoBinding binding;

        public InfoViewHolder(ItemInfoBinding itemInfoBinding) {
            super(itemInfoBinding);
            this.binding = itemInfoBinding;
        }

        @Override
        public void bind(int position) {
            ItemInfoBinding itemInfoBinding = this.binding;
            AdInfoAdapter adInfoAdapter = AdInfoAdapter.this;
            itemInfoBinding.setInfo((ItemInfo) adInfoAdapter.getCurrentList().get(position));
            itemInfoBinding.executePendingBindings();
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_ad_unified : R.layout.item_info;
    }

    @Override
    public LayoutInflater getInflater() {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "from(context)");
        return layoutInflaterFrom;
    }
}
