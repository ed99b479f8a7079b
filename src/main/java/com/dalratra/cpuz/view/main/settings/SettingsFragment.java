/*
 * Shows the settings screen. It inflates its data-bound layout once, keeps the binding across view
 * recreations, and hands the SettingsViewModel's primary item list to a ListObserver. The
 * ViewModel comes from the host activity's store, so LanguagesFragment in the same activity reads
 * the same instance. applyTheme saves a chosen theme mode and recreates the activity so the theme
 * takes effect.
 */
package com.dalratra.cpuz.view.main.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ads.AdManager;
import app.databinding.SettingsFragmentBinding;
import ui.more.ListObserver;
import app.settings.HiltFragmentBase;
import app.settings.SettingsAdapter;
import app.state.ResultViewModel;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SettingsFragment extends HiltFragmentBase {

    public final static int DEFAULT_ARG;

    public AdManager adsManager;

    public SettingsAdapter adapter;

    /**
     * Resolves on the first getValue, keyed by the SettingsViewModel class in the activity's
     * store, so that first read must happen while the fragment is attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ActivityViewModelStore(this),
            new ActivityViewModelFactory(this));

    public Parcelable savedState;

    public SettingsFragmentBinding binding;

    static {

        DEFAULT_ARG = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        super.onCreateView(inflater, container, savedInstanceState);

        // A binding kept from an earlier view is reused, so the layout is inflated only once and
        // later calls return the same root view.
        if (this.binding == null) {

            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            SettingsFragmentBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               \u2026      false\n            )");

            this.binding = inflated;

            this.binding.setFragment(this);
        }

        ViewDataBinding currentBinding = this.binding;

        if (currentBinding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        View root = currentBinding.getRoot();

        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        if (this.binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // a new one is registered on the next onViewCreated.
        this.getSettingsViewModel().primaryItems.observe(getViewLifecycleOwner(), new ListObserver(this));
    }

    /**
     * Takes a dialog and a chosen index and stores that index unchanged as the theme mode; for
     * example, picking the third entry stores 2.
     */
    public final void applyTheme(DialogInterface dialog, int which) {

        dialog.dismiss();

        this.getSettingsViewModel().repository.setThemeMode(which);

        Activity activity = this.getActivity();

        // When the fragment is detached, the mode is still saved, but the running activity is not
        // recreated.
        if (activity != null) {

            activity.recreate();
        }
    }

    @Override
    public ResultViewModel getViewModel() {

        return this.getSettingsViewModel();
    }

    public final SettingsViewModel getSettingsViewModel() {

        return (SettingsViewModel) this.viewModel.getValue();
    }
}
