/*
 * Shows the feedback screen from one data-bound layout and a FeedbackViewModel scoped to this
 * fragment. onCreateView inflates the layout only once per fragment instance and reuses it
 * afterwards; onViewCreated copies the four saved flags into the rows' selected state and attaches
 * the click listeners. The ClickListener classes handle a row's toggle and the submit button; they
 * receive this fragment and, for the rows, the binding.
 */
package com.dalratra.cpuz.view.main.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding.FragmentFeedbackBinding;
import app.ui.ClickListener;
import app.ui.feedback.FeedbackFragmentInjector;
import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.R;
import com.dalratra.cpuz.viewmodel.main.feedback.FeedbackViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Feedback tab: four option rows that toggle, a text field and a submit button. Each new view takes
 * the rows' selection from the view model's flags, so the options stay in step with them.
 */
public final class FeedbackFragment extends HiltBaseFragment {

    public FragmentFeedbackBinding binding;

    /**
     * Created on the first getValue from this fragment's ViewModelStore, so the flags outlive view
     * recreation and any configuration change the store survives.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(FeedbackViewModel.class), () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        // A binding kept from an earlier view is reused, so returning to this fragment doesn't
        // inflate the layout again.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
            this.binding.setFragment(this);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentFeedbackBinding binding = this.binding;
        FeedbackViewModel viewModel = getViewModel();
        // Boolean.TRUE.equals makes an unset, null flag show as unselected.
        binding.improveDesign.getRoot().setSelected(Boolean.TRUE.equals(viewModel.firstOptionChecked.getValue()));
        binding.improveExperience.getRoot().setSelected(Boolean.TRUE.equals(viewModel.secondOptionChecked.getValue()));
        binding.improveFunctionality.getRoot().setSelected(Boolean.TRUE.equals(viewModel.thirdOptionChecked.getValue()));
        binding.improvePerformance.getRoot().setSelected(Boolean.TRUE.equals(viewModel.fourthOptionChecked.getValue()));
        // Each row gets a separate ClickListener built from the same binding and fragment.
        binding.improveDesign.getRoot().setOnClickListener(new ClickListener(binding, this));
        binding.improveExperience.getRoot().setOnClickListener(new ClickListener(binding, this));
        binding.improveFunctionality.getRoot().setOnClickListener(new ClickListener(binding, this));
        binding.improvePerformance.getRoot().setOnClickListener(new ClickListener(binding, this));
        binding.submitButton.setOnClickListener(new app.ui.fragment.ClickListener(this));
    }

    @Override
    public FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) this.viewModel.getValue();
    }

    @Override
    public void injectIfNeeded() {
        // The injected flag from the base class makes injection happen at most once per fragment
        // instance.
        if (!injected) {
            injected = true;
            ((FeedbackFragmentInjector) generatedComponent()).injectFeedbackFragment(this);
        }
    }
}
