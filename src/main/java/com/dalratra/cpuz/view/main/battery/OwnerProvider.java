/*
 * Zero-argument function returning the fragment given at construction; the store and factory
 * providers both call it to find the view model owner.
 */
package com.dalratra.cpuz.view.main.battery;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        return this.owner;
    }

    public OwnerProvider(Fragment owner) {
        super(0);
        this.owner = owner;
    }
}
