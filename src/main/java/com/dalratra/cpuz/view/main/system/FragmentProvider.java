/*
 * Wraps one fragment as a no-argument function that returns that same fragment on every invoke,
 * and serves as the owner producer for the view model lookups.
 */
package com.dalratra.cpuz.view.main.system;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
