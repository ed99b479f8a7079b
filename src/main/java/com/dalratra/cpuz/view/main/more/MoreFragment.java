package com.dalratra.cpuz.view.main.more;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.fragment.app.o0_2;

import app.ads.AdManager;
import base.BaseViewModel;
import app.databinding.MoreBinding;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.more.MoreViewModel;

import ui.more.InjectableFragment;
import ui.more.ListObserver;
import ui.more.MoreAdapter;

import o2.w_2;

import app.collections.h_2;

/**
 * Shows the items list from MoreViewModel. The binding is inflated once and then kept, so a
 * recreated view reuses the same root.
 */
public final class MoreFragment extends InjectableFragment {
    public static final int DEFAULT_INDEX = 0;
    public final q7.c_2 viewModelLazy;
    public MoreAdapter adapter;
    public AdManager adsManager;
    public Parcelable savedState;
    public MoreBinding binding;

    public MoreFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store and factory come from this fragment through the providers. They are resolved
        // when a provider is invoked, not in this constructor.
        this.viewModelLazy = o0_2.a(this, h_2.a(MoreViewModel.class), new StoreProvider(fragmentProvider), new FactoryProvider(fragmentProvider, this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        w_2.n(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflates only on the first call. Later calls return the root view of the existing
        // binding.
        if (this.binding == null) {
            ViewDataBinding inflated = d_2.c(layoutInflater, R.layout.fragment_more, viewGroup, false);
            w_2.m(inflated, "inflate(\n               …      false\n            )");
            MoreBinding moreBinding = (MoreBinding) inflated;
            this.binding = moreBinding;
            moreBinding.setFragment(this);
        }
        MoreBinding currentBinding = this.binding;
        // This path is reached only if inflation left binding null.
        if (currentBinding == null) {
            w_2.t("binding");
            throw null;
        }
        View view = currentBinding.c;
        w_2.m(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        w_2.n(view, "view");
        super.onViewCreated(view, bundle);
        if (this.binding == null) {
            w_2.t("binding");
            throw null;
        }
        // A new list observer is added each time onViewCreated runs.
        getMoreViewModel().items.e(y(), new ListObserver(this));
    }

    public final MoreViewModel getMoreViewModel() {
        return (MoreViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public BaseViewModel getViewModel() {
        return getMoreViewModel();
    }
}
