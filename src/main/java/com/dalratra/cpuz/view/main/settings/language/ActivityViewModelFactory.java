package com.dalratra.cpuz.view.main.settings.language;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.NullChecks;
import functions.Producer;
import runtime.LambdaBase;

/**
 * Supplies the default ViewModel factory of the activity hosting the fragment.
 */
public final class ActivityViewModelFactory extends LambdaBase implements Producer {

    public final Fragment fragment;

    @Override
    public Object produce() {

        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();

        NullChecks.checkExpressionNotNull(factory, "requireActivity().defaultViewModelProviderFactory");

        return factory;
    }

    public ActivityViewModelFactory(Fragment fragment) {

        super(0);

        this.fragment = fragment;
    }
}
