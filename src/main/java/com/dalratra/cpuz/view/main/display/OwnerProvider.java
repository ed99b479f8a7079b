/*
 * Returns the same fragment on every invoke, giving the store and factory providers a single owner
 * to read from.
 */
package com.dalratra.cpuz.view.main.display;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Supplies the fragment that owns the view model.
public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
