/*
 * Returns, when invoked, the fragment given at construction, so the owner-based store and factory
 * lambdas resolve that fragment as the ViewModel owner.
 */
package com.dalratra.cpuz.view.main.sim;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment itself as the ViewModel owner.
 */
public final class OwnerFragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {

        return this.fragment;
    }

    public OwnerFragmentProvider(Fragment fragment) {

        super(0);

        this.fragment = fragment;
    }
}
