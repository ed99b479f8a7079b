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

/**
 * Base fragment that mirrors its view model's loading and error LiveData onto the hosting
 * BaseNetworkActivity.
 */
public abstract class ObservingFragment extends Fragment {
    public BaseNetworkActivity listener;

    public abstract ResultViewModel getViewModel();

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // listener stays null when the host is not a BaseNetworkActivity, and every later use
        // checks for that.
        if (context instanceof BaseNetworkActivity) {
            this.listener = (BaseNetworkActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        BaseNetworkActivity baseNetworkActivity = this.listener;
        if (baseNetworkActivity != null) {
            // Hides a soft keyboard left open by whichever view had focus before this fragment's
            // view appeared.
            View currentFocus = baseNetworkActivity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = baseNetworkActivity.inputMethodManager;
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getApplicationWindowToken(), 0);
                } else {
                    // Reached only when the activity's inputMethodManager was never set. It throws
                    // rather than leaving the keyboard up.
                    Intrinsics.throwUninitializedPropertyAccessException("inputManager");
                    throw null;
                }
            }
        }
        ResultViewModel viewModel = getViewModel();
        if (viewModel != null) {
            LiveData liveData = viewModel.loading;
            // The view lifecycle owner drops these observers when the view is destroyed, so a
            // recreated view does not register them twice.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            liveData.observe(viewLifecycleOwner, new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object obj) {
                    Boolean bool = (Boolean) obj;
                    // A null loading value is ignored rather than treated as false.
                    if (bool != null) {
                        boolean booleanValue = bool.booleanValue();
                        BaseNetworkActivity baseNetworkActivity2 = ObservingFragment.this.listener;
                        if (baseNetworkActivity2 != null) {
                            baseNetworkActivity2.setProgressVisible(booleanValue);
                        }
                    }
                }
            });
            LiveData liveData2 = viewModel.error;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
            liveData2.observe(viewLifecycleOwner2, new Observer() {
                @Override // androidx.lifecycle.Observer
                public final void onChanged(Object obj) {
                    Exception exc = (Exception) obj;
                    // A null error shows nothing, so null can be posted without the activity
                    // reporting it.
                    if (exc != null) {
                        ObservingFragment observingFragment = ObservingFragment.this;
                        Objects.requireNonNull(observingFragment);
                        Intrinsics.checkNotNullParameter(exc, "exception");
                        BaseNetworkActivity baseNetworkActivity2 = observingFragment.listener;
                        if (baseNetworkActivity2 != null) {
                            baseNetworkActivity2.showError(exc);
                        }
                    }
                }
            });
        }
    }
}
