/*
 * Shows settings rows in a list, choosing a switch row, an arrow row or a native ad row from each
 * item's key. getItemType turns the key into a view type, getLayoutId picks the layout for that
 * type, and wrapBinding picks the holder from the inflated binding's class, so the three must stay
 * in step. Each holder's bind reads its item from the current list by position. bindHolder puts a
 * holder's views back to defaults and frees any ad it holds.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import com.dalratra.cpuz.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.databinding.AdItemBinding;
import app.databinding.ArrowItemBinding;
import app.databinding.SwitchItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.activity.BindingListAdapter;
import app.activity.BindingViewHolder;
import app.ads.AdManager;
import com.google.android.gms.ads.nativead.NativeAd;
import app.model.SettingItem;
import app.ui.ClickListener;

public final class SettingsAdapter extends BindingListAdapter<ViewDataBinding, SettingItem, BindingViewHolder<ViewDataBinding>> {
    public final AdManager adsManager;
    public final Context context;
    public final Function1<SettingItem, Unit> itemClickListener;

    /**
     * areItemsTheSame matches items by id alone, so changing another field keeps the same row.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Compares whole items with equals; Intrinsics.areEqual also treats two nulls as
            // equal.
            return Intrinsics.areEqual((SettingItem) oldItem, (SettingItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            SettingItem oldSetting = (SettingItem) oldItem;
            SettingItem newSetting = (SettingItem) newItem;
            // For example, an item with id 1 whose value changes is the same row here but fails
            // areContentsTheSame, so that row is updated rather than replaced.
            return oldSetting.id == newSetting.id;
        }
    }

    public final class SwitchViewHolder extends BindingViewHolder<SwitchItemBinding> {
        public static final int VIEW_TYPE = 0;
        public final SwitchItemBinding binding;

        @Override
        public void bind(int position) {
            SwitchItemBinding switchItemBinding = this.binding;
            SettingsAdapter settingsAdapter = SettingsAdapter.this;
            // position indexes getCurrentList, so it must fall inside the list that was last
            // submitted.
            SettingItem settingItem = (SettingItem) settingsAdapter.getCurrentList().get(position);
            switchItemBinding.setItem(settingItem);
            // Applies the data binding at once rather than on a later frame, so the row is filled
            // by the time bind returns.
            switchItemBinding.executePendingBindings();
            // Checked only when value equals the localized R.string.on text; any other value,
            // including null, shows the unchecked icon.
            boolean checked = Intrinsics.areEqual(settingItem.value, settingsAdapter.context.getString(R.string.on));
            switchItemBinding.switchIcon.setImageResource(checked ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            // A new ClickListener is built on each bind, carrying the adapter and the item bound
            // now.
            itemView.setOnClickListener(new ClickListener(settingsAdapter, settingItem));
        }

        public SwitchViewHolder(SwitchItemBinding switchItemBinding) {
            super(switchItemBinding);
            this.binding = switchItemBinding;
        }
    }

    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> bindingViewHolder) {
        View view;
        // The (Object) casts let instanceof test the inner holder classes against the generic
        // holder type.
        if ((Object) bindingViewHolder instanceof SwitchViewHolder) {
            SwitchItemBinding switchItemBinding = ((SwitchViewHolder) (Object) bindingViewHolder).binding;
            // Clears the previous item's title, value and icon so a holder shows no stale data.
            switchItemBinding.title.setText(null);
            switchItemBinding.value.setText(null);
            switchItemBinding.switchIcon.setImageResource(R.drawable.ic_unchecked);
            view = switchItemBinding.divider;
        } else if ((Object) bindingViewHolder instanceof NotificationViewHolder) {
            ArrowItemBinding arrowItemBinding = ((NotificationViewHolder) (Object) bindingViewHolder).binding;
            arrowItemBinding.title.setText(null);
            arrowItemBinding.value.setText(null);
            view = arrowItemBinding.divider;
        } else {
            // Any holder that is neither a switch nor a notification holder is treated as an ad
            // holder.
            AdViewHolder adViewHolder = (AdViewHolder) (Object) bindingViewHolder;
            NativeAd nativeAd = adViewHolder.nativeAd;
            if (nativeAd != null) {
                // Frees the ad kept from the last load and empties the container; returns early
                // because ad rows have no divider to restore.
                nativeAd.destroy();
            }
            adViewHolder.binding.adUnifiedContainer.removeAllViews();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "divider");
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public LayoutInflater getInflater() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        return inflater;
    }

    // View types: 1 = switch setting, 2 = notification setting, 3 = ad
    @Override
    public int getItemType(int position) {
        String key = ((SettingItem) getCurrentList().get(position)).key;
        // Worked example: a key equal to R.string.notifications gives 2, a key equal to
        // R.string.ad gives 3, and any other key, including null, gives 1.
        return Intrinsics.areEqual(key, this.context.getString(R.string.notifications)) ? 2 : Intrinsics.areEqual(key, this.context.getString(R.string.ad)) ? 3 : 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Only 1 and 3 are matched directly; 2 and any other value get the notification layout.
        return viewType != 1 ? viewType != 3 ? R.layout.item_setting_notification : R.layout.item_ad : R.layout.item_setting;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> wrapBinding(ViewDataBinding binding) {
        // ArrowItemBinding and AdItemBinding are tested first and anything else is cast to
        // SwitchItemBinding, so any other binding type throws a ClassCastException.
        return binding instanceof ArrowItemBinding ? (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new NotificationViewHolder((ArrowItemBinding) binding)
                : binding instanceof AdItemBinding ? (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new AdViewHolder((AdItemBinding) binding)
                : (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new SwitchViewHolder((SwitchItemBinding) binding);
    }

    public SettingsAdapter(Context context, AdManager adManager, Function1<? super SettingItem, Unit> itemClickListener) {
        // The list adapter base gets the id-based diff callback.
        super(new ItemDiffCallback());
        this.context = context;
        this.adsManager = adManager;
        // The unchecked cast only narrows the wildcard type; the same function object is stored.
        this.itemClickListener = (Function1<SettingItem, Unit>) itemClickListener;
    }

    public final class NotificationViewHolder extends BindingViewHolder<ArrowItemBinding> {
        public static final int VIEW_TYPE = 0;
        public final ArrowItemBinding binding;

        @Override
        public void bind(int position) {
            ArrowItemBinding arrowItemBinding = this.binding;
            SettingsAdapter settingsAdapter = SettingsAdapter.this;
            SettingItem settingItem = (SettingItem) settingsAdapter.getCurrentList().get(position);
            arrowItemBinding.setItem(settingItem);
            arrowItemBinding.executePendingBindings();
            // The last item has no divider below it
            if (position == settingsAdapter.getItemCount() - 1) {
                // With 6 items, only position 5 reaches this point.
                View view = arrowItemBinding.divider;
                Intrinsics.checkNotNullExpressionValue(view, "divider");
                // bindHolder makes it visible again before reuse.
                view.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new ClickListener(settingsAdapter, settingItem));
        }

        public NotificationViewHolder(ArrowItemBinding arrowItemBinding) {
            super(arrowItemBinding);
            this.binding = arrowItemBinding;
        }
    }

    public final class AdViewHolder extends BindingViewHolder<AdItemBinding> {
        public final AdItemBinding binding;
        /**
         * The ad this holder currently shows; the load callback replaces it, and bindHolder
         * destroys it.
         */
        public NativeAd nativeAd;

        @Override
        public void bind(int position) {
            AdItemBinding adItemBinding = this.binding;
            AdManager adManager = SettingsAdapter.this.adsManager;
            FrameLayout adContainer = adItemBinding.adUnifiedContainer;
            Intrinsics.checkNotNullExpressionValue(adContainer, "adUnifiedContainer");
            NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback();
            // Each bind starts a new small native ad load into the container; the callback keeps
            // the result once it arrives.
            adManager.loadNativeAd(AdManager.AdSize.Small, adContainer, nativeAdLoadedCallback);
        }

        public AdViewHolder(AdItemBinding adItemBinding) {
            super(adItemBinding);
            this.binding = adItemBinding;
        }

        public final class NativeAdLoadedCallback extends Lambda implements Function1 {
            public NativeAdLoadedCallback() {
                // super(1) declares the lambda's arity as one argument, the loaded ad.
                super(1);
            }

            // Releases the previously shown ad before keeping the newly loaded one
            @Override
            public Object invoke(Object obj) {
                NativeAd loadedAd = (NativeAd) obj;
                NativeAd previousAd = AdViewHolder.this.nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                // Keeping the new ad lets bindHolder or the next load's callback destroy it later.
                AdViewHolder.this.nativeAd = loadedAd;
                return Unit.INSTANCE;
            }
        }
    }
}
