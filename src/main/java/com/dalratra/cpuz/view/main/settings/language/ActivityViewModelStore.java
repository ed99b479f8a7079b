package com.dalratra.cpuz.view.main.settings.language;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import checks.NullChecks;
import functions.Producer;
import runtime.LambdaBase;

/**
 * Supplies the ViewModelStore of the activity hosting the fragment.
 */
public final class ActivityViewModelStore extends LambdaBase implements Producer {

    public final Fragment fragment;

    @Override
    public Object produce() {

        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();

        NullChecks.checkExpressionNotNull(store, "requireActivity().viewModelStore");

        return store;
    }

    public ActivityViewModelStore(Fragment fragment) {

        super(0);

        this.fragment = fragment;
    }
}
