package app.settings2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.r_2;

import com.dalratra.cpuz.R;

import o2.w_2;

import q7.j_2;

import app.databinding.AdItemBinding;
import app.databinding.ArrowItemBinding;
import app.databinding.SwitchItemBinding;

import y7.l_2;

import app.activity.BindingListAdapter;
import app.activity.BindingViewHolder;
import app.ads.AdManager;
import app.listener.SettingClickListener;
import app.model.SettingItem;
import app.ui.ClickListener;

/**
 * Settings list with three row kinds: switch, notification (arrow) and native ad.
 */
public final class SettingsAdapter extends BindingListAdapter<ViewDataBinding, SettingItem, BindingViewHolder<ViewDataBinding>> {
    public final AdManager adsManager;
    public final Context context;
    public final l_2<SettingItem, j_2> itemClickListener;

    /**
     * b matches items by id alone, so changing another field keeps the same row.
     */
    public static final class ItemDiffCallback extends r_2.d_2 {
        @Override
        public boolean a(Object oldItem, Object newItem) {
            return w_2.c((SettingItem) oldItem, (SettingItem) newItem);
        }

        @Override
        public boolean b(Object oldItem, Object newItem) {
            SettingItem oldSetting = (SettingItem) oldItem;
            SettingItem newSetting = (SettingItem) newItem;
            return oldSetting.id == newSetting.id;
        }
    }

    public final class SwitchViewHolder extends BindingViewHolder<SwitchItemBinding> {
        public static final int VIEW_TYPE = 0;
        public final SwitchItemBinding binding;

        @Override
        public void bind(int i) {
            SwitchItemBinding switchItemBinding = this.binding;
            SettingsAdapter settingsAdapter = SettingsAdapter.this;
            // Reads the adapter's current list by position.
            SettingItem settingItem = settingsAdapter.c.f.get(i);
            switchItemBinding.setItem(settingItem);
            switchItemBinding.d();
            // The row counts as on only when its value equals the localized "on" string exactly.
            boolean checked = w_2.c(settingItem.value, settingsAdapter.context.getString(R.string.on));
            switchItemBinding.switchIcon.setImageResource(checked ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            // A new listener is attached on every bind, so it always refers to the item now shown.
            a.setOnClickListener(new SettingClickListener(settingsAdapter, settingItem));
        }

        public SwitchViewHolder(SwitchItemBinding switchItemBinding) {
            super(switchItemBinding);
            this.binding = switchItemBinding;
        }
    }

    /**
     * Resets a holder before reuse: clears text, restores the unchecked icon, and makes the
     * divider visible again. NotificationViewHolder hides the divider on the last row, and a
     * reused holder would otherwise keep it hidden.
     */
    @Override
    public void bindHolder(BindingViewHolder<ViewDataBinding> bindingViewHolder) {
        View view;
        if ((Object) bindingViewHolder instanceof SwitchViewHolder) {
            SwitchItemBinding switchItemBinding = ((SwitchViewHolder) (Object) bindingViewHolder).binding;
            switchItemBinding.title.setText((CharSequence) null);
            switchItemBinding.value.setText((CharSequence) null);
            switchItemBinding.switchIcon.setImageResource(R.drawable.ic_unchecked);
            view = switchItemBinding.divider;
        } else if ((Object) bindingViewHolder instanceof NotificationViewHolder) {
            ArrowItemBinding arrowItemBinding = ((NotificationViewHolder) (Object) bindingViewHolder).binding;
            arrowItemBinding.title.setText((CharSequence) null);
            arrowItemBinding.value.setText((CharSequence) null);
            view = arrowItemBinding.divider;
        } else {
            // Any holder that is neither switch nor notification is taken to be an ad holder;
            // another type would fail this cast.
            AdViewHolder adViewHolder = (AdViewHolder) (Object) bindingViewHolder;
            u2.b_2 nativeAd = adViewHolder.nativeAd;
            if (nativeAd != null) {
                // Releases the shown ad before emptying its container.
                nativeAd.a();
            }
            adViewHolder.binding.adUnifiedContainer.removeAllViews();
            return;
        }
        w_2.m(view, "divider");
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    @Override
    public LayoutInflater getInflater2() {
        LayoutInflater from = LayoutInflater.from(this.context);
        w_2.m(from, "from(context)");
        return from;
    }

    // View types: 1 = switch setting, 2 = notification setting, 3 = ad
    @Override
    public int getItemType(int i) {
        // Keys are compared with localized strings, so item keys must hold the same translated
        // text.
        String key = this.c.f.get(i).key;
        return w_2.c(key, this.context.getString(R.string.notifications)) ? 2 : w_2.c(key, this.context.getString(R.string.ad)) ? 3 : 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        // 1 uses item_setting, 3 uses item_ad, and any other type uses the notification layout.
        return viewType != 1 ? viewType != 3 ? R.layout.item_setting_notification : R.layout.item_ad : R.layout.item_setting;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> wrapBinding(ViewDataBinding binding) {
        // Holder type follows the binding class. Anything not arrow or ad is cast to
        // SwitchItemBinding, so item_setting must produce that binding.
        return binding instanceof ArrowItemBinding ? (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new NotificationViewHolder((ArrowItemBinding) binding)
                : binding instanceof AdItemBinding ? (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new AdViewHolder((AdItemBinding) binding)
                : (BindingViewHolder<ViewDataBinding>) (BindingViewHolder) new SwitchViewHolder((SwitchItemBinding) binding);
    }

    public SettingsAdapter(Context context, AdManager adManager, l_2<? super SettingItem, j_2> itemClickListener) {
        super(new ItemDiffCallback());
        this.context = context;
        this.adsManager = adManager;
        this.itemClickListener = (l_2<SettingItem, j_2>) itemClickListener;
    }

    public final class NotificationViewHolder extends BindingViewHolder<ArrowItemBinding> {
        public static final int VIEW_TYPE = 0;
        public final ArrowItemBinding binding;

        @Override
        public void bind(int i) {
            ArrowItemBinding arrowItemBinding = this.binding;
            SettingsAdapter settingsAdapter = SettingsAdapter.this;
            SettingItem settingItem = settingsAdapter.c.f.get(i);
            arrowItemBinding.setItem(settingItem);
            arrowItemBinding.d();
            // The last item has no divider below it
            if (i == settingsAdapter.a() - 1) {
                View view = arrowItemBinding.divider;
                w_2.m(view, "divider");
                // 8 is View.GONE; bindHolder makes it visible again before reuse.
                view.setVisibility(8);
            }
            a.setOnClickListener(new ClickListener(settingsAdapter, settingItem));
        }

        public NotificationViewHolder(ArrowItemBinding arrowItemBinding) {
            super(arrowItemBinding);
            this.binding = arrowItemBinding;
        }
    }

    public final class AdViewHolder extends BindingViewHolder<AdItemBinding> {
        public final AdItemBinding binding;
        /**
         * Ad now shown in this row; it is released when replaced or when the holder is reset.
         */
        public u2.b_2 nativeAd;

        @Override
        public void bind(int i) {
            AdItemBinding adItemBinding = this.binding;
            AdManager adManager = SettingsAdapter.this.adsManager;
            FrameLayout frameLayout = adItemBinding.adUnifiedContainer;
            w_2.m(frameLayout, "adUnifiedContainer");
            NativeAdLoadedCallback nativeAdLoadedCallback = new NativeAdLoadedCallback();
            // Every bind requests a new small native ad into the container; the callback keeps the
            // result.
            adManager.loadNativeAd(AdManager.AdSize.Small, frameLayout, nativeAdLoadedCallback);
        }

        public AdViewHolder(AdItemBinding adItemBinding) {
            super(adItemBinding);
            this.binding = adItemBinding;
        }

        public final class NativeAdLoadedCallback extends z7.e_2 implements l_2 {
            public NativeAdLoadedCallback() {
                super(1);
            }

            // Releases the previously shown ad before keeping the newly loaded one
            @Override
            public Object g(Object obj) {
                u2.b_2 loadedAd = (u2.b_2) obj;
                u2.b_2 previousAd = AdViewHolder.this.nativeAd;
                if (previousAd != null) {
                    previousAd.a();
                }
                AdViewHolder.this.nativeAd = loadedAd;
                return j_2.a;
            }
        }
    }
}
