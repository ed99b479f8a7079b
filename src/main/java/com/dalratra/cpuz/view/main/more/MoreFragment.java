/*
 * Connects MoreViewModel's items LiveData to a ListObserver for as long as each view exists. The
 * constructor sets up a view model that is built only on first access. onCreateView inflates the
 * data-binding layout once and hands back its root on every call. onViewCreated then subscribes
 * the observer.
 */
package com.dalratra.cpuz.view.main.more;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ads.AdManager;
import app.state.ResultViewModel;
import app.databinding.MoreBinding;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.more.MoreViewModel;

import ui.more.InjectableFragment;
import ui.more.ListObserver;
import ui.more.MoreAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public final class MoreFragment extends InjectableFragment {
    public static final int DEFAULT_INDEX = 0;
    public final kotlin.Lazy viewModelLazy;
    public MoreAdapter adapter;
    public AdManager adsManager;
    public Parcelable savedState;
    public MoreBinding binding;

    public MoreFragment() {
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Both producers share one FragmentProvider, so store and factory come from this fragment;
        // the view model is built on the first getValue and then reused while this fragment's
        // store lives.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MoreViewModel.class), new StoreProvider(fragmentProvider), new FactoryProvider(fragmentProvider, this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The binding outlives the view: after onDestroyView the next onCreateView returns the
        // same root, and setFragment runs only on the first inflation.
        if (this.binding == null) {
            MoreBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_more, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               …      false\n            )");
            this.binding = inflated;
            inflated.setFragment(this);
        }
        MoreBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Throws UninitializedPropertyAccessException if onCreateView never set the binding.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Observing through the view lifecycle owner drops the observer when the view is
        // destroyed; the next onViewCreated adds a new one.
        getMoreViewModel().items.observe(getViewLifecycleOwner(), new ListObserver(this));
    }

    public final MoreViewModel getMoreViewModel() {
        return (MoreViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public ResultViewModel getViewModel() {
        // Gives the base class the same lazily built instance as getMoreViewModel.
        return getMoreViewModel();
    }
}
