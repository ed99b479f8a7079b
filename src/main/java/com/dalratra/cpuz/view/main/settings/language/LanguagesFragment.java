/*
 * Displays the language list. The data-bound layout is inflated once and reused, the back button
 * gets a ClickListener, and the SettingsViewModel's secondary item list goes to a ListObserver.
 * The ViewModel is taken from the host activity's store under the same class as in
 * SettingsFragment, so both screens share one instance within an activity.
 */
package com.dalratra.cpuz.view.main.settings.language;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.ActivityLanguageBinding;
import app.view.hilt.InjectedFragment;
import app.view.hilt.LanguagesAdapter;
import app.ui.fragment.ClickListener;
import ui.more.ListObserver;
import app.state.ResultViewModel;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LanguagesFragment extends InjectedFragment {

    public final static int DEFAULT_ARG;

    public LanguagesAdapter adapter;

    /**
     * Nothing is created until getSettingsViewModel first reads the value, and that read needs an
     * attached fragment because the store and factory come from the activity.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ActivityViewModelStore(this),
            new ActivityViewModelFactory(this));

    public Parcelable savedState;

    public ActivityLanguageBinding binding;

    static {

        DEFAULT_ARG = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        super.onCreateView(inflater, container, savedInstanceState);

        // The binding survives view destruction in this field, so a recreated view reuses the
        // first inflation instead of inflating again.
        if (this.binding == null) {

            // The root is not attached here because the fragment manager inserts it into the
            // container.
            ActivityLanguageBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_languages, container, false);

            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n               \u2026      false\n            )");

            this.binding = inflated;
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

        ActivityLanguageBinding binding = this.binding;

        if (binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // Runs on every view creation, so with a reused binding the new listener replaces the one
        // set earlier.
        binding.backButton.setOnClickListener(new ClickListener(this));

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, which
        // avoids stacking observers across recreations.
        this.getSettingsViewModel().secondaryItems.observe(getViewLifecycleOwner(), new ListObserver(this));
    }

    @Override
    public ResultViewModel getViewModel() {

        return this.getSettingsViewModel();
    }

    public final SettingsViewModel getSettingsViewModel() {

        return (SettingsViewModel) this.viewModel.getValue();
    }
}
