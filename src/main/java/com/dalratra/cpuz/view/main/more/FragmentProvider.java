package com.dalratra.cpuz.view.main.more;

import androidx.fragment.app.p_2;

import y7.a_2;

import app.collections.e_2;

/**
 * Supplies the fragment passed in, unchanged, on every call.
 */
public final
class FragmentProvider extends e_2 implements a_2 {
    public final p_2 $this_viewModels;

    public FragmentProvider(p_2 fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
