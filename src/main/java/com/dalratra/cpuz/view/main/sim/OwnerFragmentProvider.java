package com.dalratra.cpuz.view.main.sim;

import androidx.fragment.app.Fragment;

import functions.Producer;
import runtime.LambdaBase;

/**
 * Supplies the fragment itself as the ViewModel owner.
 */
public final class OwnerFragmentProvider extends LambdaBase implements Producer {

    public final Fragment fragment;

    @Override
    public Object produce() {

        // Returning the fragment makes its own ViewModelStore the owner. ViewModels obtained
        // through it are therefore cleared with the fragment rather than with its activity.
        return this.fragment;
    }

    public OwnerFragmentProvider(Fragment fragment) {

        super(0);

        this.fragment = fragment;
    }
}
