/*
 * Activities hosting fragments extend this class. onCreate looks up the input method and
 * connectivity services and registers one callback object for networks with internet capability.
 * onDestroy unregisters that same object, so the two calls must stay paired. Subclasses implement
 * onConnectionChanged, and errors and messages appear as short toasts.
 */
package app.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import activities.BaseActivity;

/**
 * Activity base for the screens hosting fragments: keeps the input method manager that
 * ObservingFragment uses to hide the keyboard, reports connectivity changes on the main thread, and
 * shows loading, errors and messages.
 */
public abstract class BaseNetworkActivity extends BaseActivity {
    public InputMethodManager inputMethodManager;
    public ConnectivityManager connectivityManager;

    // Network callbacks arrive off the main thread; ToggleRunnable hands them to onConnectionChanged.
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            runOnUiThread(new ToggleRunnable(BaseNetworkActivity.this, 1));
        }

        @Override
        public void onLost(Network network) {
            runOnUiThread(new ToggleRunnable(BaseNetworkActivity.this, 0));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any fragment view exists: ObservingFragment reads it in onViewCreated.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback);
    }

    @Override
    protected void onDestroy() {
        // This unregisters the same instance registered in onCreate, before super.onDestroy tears
        // the activity down.
        connectivityManager.unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    public abstract void onConnectionChanged(boolean connected);

    public void setProgressVisible(boolean visible) {
        onLoadingChanged(visible);
    }

    public void showError(Exception exception) {
        // The toast shows only the exception's localized message, not its type.
        showMessage(exception.getLocalizedMessage());
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
