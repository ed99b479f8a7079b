/*
 * Produces, when invoked, the factory of the activity hosting the given fragment, so a ViewModel
 * lazy built with it creates its ViewModel through that activity's default factory rather than the
 * fragment's.
 */
package com.dalratra.cpuz.view.main.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default ViewModel factory of the activity hosting the fragment.
 */
public final class ActivityViewModelFactory extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {

        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only after attachment.
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();

        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");

        return factory;
    }

    public ActivityViewModelFactory(Fragment fragment) {

        super(0);

        this.fragment = fragment;
    }
}
