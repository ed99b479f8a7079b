/*
 * Links a fragment's view model to its host activity. When the view is created, it hides the soft
 * keyboard, then forwards the view model's loading flag to the host's progress indicator and its
 * error values to the host's error display. The host is captured in onAttach only when it is a
 * BaseNetworkActivity, and with any other host the keyboard step and both forwards do nothing.
 * Subclasses supply the view model, and a null one skips observing.
 */
package app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.state.ResultViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObservingFragment extends Fragment {
    public BaseNetworkActivity hostActivity;

    public abstract ResultViewModel getViewModel();

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // hostActivity stays null when the host is not a BaseNetworkActivity, and every later use
        // checks for that.
        if (context instanceof BaseNetworkActivity) {
            this.hostActivity = (BaseNetworkActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (hostActivity != null) {
            // Hiding the keyboard needs a focused view for its window token, so with nothing
            // focused this step is skipped.
            View currentFocus = hostActivity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = hostActivity.inputMethodManager;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 0);
                } else {
                    // If the host has focus but its inputMethodManager was never set, view
                    // creation fails here with an uninitialized-property error naming
                    // inputManager.
                    Intrinsics.throwUninitializedPropertyAccessException("inputManager");
                    throw null;
                }
            }
        }
        ResultViewModel viewModel = getViewModel();
        if (viewModel != null) {
            LiveData loadingData = viewModel.loading;
            // Observing with the view's lifecycle owner rather than the fragment's stops updates
            // when the view is destroyed, so a recreated view does not pile up duplicate
            // observers.
            LifecycleOwner loadingOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(loadingOwner, "viewLifecycleOwner");
            loadingData.observe(loadingOwner, new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object obj) {
                    Boolean loading = (Boolean) obj;
                    // Null values are ignored, so setting loading or error back to null in the
                    // view model leaves the host's current state unchanged.
                    if (loading != null) {
                        boolean booleanValue = loading.booleanValue();
                        if (hostActivity != null) {
                            hostActivity.setProgressVisible(booleanValue);
                        }
                    }
                }
            });
            LiveData errorData = viewModel.error;
            LifecycleOwner errorOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(errorOwner, "viewLifecycleOwner");
            errorData.observe(errorOwner, new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object obj) {
                    Exception exception = (Exception) obj;
                    if (exception != null) {
                        Objects.requireNonNull(ObservingFragment.this);
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        if (hostActivity != null) {
                            hostActivity.showError(exception);
                        }
                    }
                }
            });
        }
    }
}
