/*
 * Returns, when invoked, the ViewModelStore of the activity hosting the fragment, so ViewModels
 * kept there live as long as the activity and are shared by its fragments.
 */
package com.dalratra.cpuz.view.main.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of the activity hosting the fragment.
 */
public final class ActivityViewModelStore extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {

        // Fails with IllegalStateException if the fragment is detached when invoke runs.
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();

        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");

        return store;
    }

    public ActivityViewModelStore(Fragment fragment) {

        super(0);

        this.fragment = fragment;
    }
}
