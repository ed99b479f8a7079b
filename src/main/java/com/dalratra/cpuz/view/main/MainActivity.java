/*
 * Main screen that hosts the navigation graph with its bottom bar and starts the consent flow.
 * onCreate must run first: it inflates the binding, looks up the NavController from nav_host_main,
 * links the bottom bar to it and registers navListener, which onDestroy removes again. It then
 * requests a consent information update through the User Messaging Platform and keeps that
 * information in consentInformation. loadConsentForm loads the consent form on the main thread,
 * and onConsentFormClosed repeats that load. setBottomNavVisible and selectNavItem let other code
 * show, hide or select bottom bar items through the stored binding.
 */
package com.dalratra.cpuz.view.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalratra.cpuz.R;

import app.ui.ConsentFailureHandler;
import app.ui.ConsentUpdateFailureHandler;

import app.ui.ConsentFormListener;
import app.ui.InjectableActivity;
import app.ui.NavigationListener;

import app.state.ResultViewModel;

import app.databinding.ActivityMainBinding;


public final class MainActivity extends InjectableActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityMainBinding binding;
    public NavController navController;
    public ConsentInformation consentInformation;

    /**
     * Kept in a field so that onDestroy removes the very instance onCreate registered; a new
     * instance would not match.
     */
    public final NavController.OnDestinationChangedListener navListener = new NavigationListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        final View view;
        // From API 28, requireViewById itself throws when the id is missing; older versions use
        // findViewById and throw the same way by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = requireViewById(R.id.nav_host_main);
        } else {
            view = findViewById(R.id.nav_host_main);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        final NavController controller = Navigation.findNavController(view);
        if (controller == null) {
            throw new IllegalStateException("Activity " + this
                    + " does not have a NavController set on " + R.id.nav_host_main);
        } else {
            this.navController = controller;
        }

        final BottomNavigationView navigation = this.binding.bottomNavMain;
        if (navController == null) {
            throw null;
        }
        // Bottom bar selections drive navigation, while the destination listener below keeps the
        // selected item in step with the current destination; setupWithNavController adds both.
        NavigationUI.setupWithNavController(navigation, navController);

        // Registered in onCreate and removed in onDestroy, so the controller stops calling it once
        // the activity is gone.
        this.navController.addOnDestinationChangedListener(navListener);

        /*
         * Request an update of the user's consent information
         */

        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // Marks the consent request as not tagged for users under the age of consent.
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = paramsBuilder.build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The local variable shadows the field, so it is copied here to keep the consent
        // information reachable after onCreate.
        this.consentInformation = consentInformation;

        ConsentFormListener listener = new ConsentFormListener(this, 0);
        // The second ConsentFormListener argument is 0 here and 1 in loadConsentForm.
        consentInformation.requestConsentInfoUpdate(this, params, listener, ConsentUpdateFailureHandler.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (navController == null) {
            throw null;
        } else {
            navController.removeOnDestinationChangedListener(this.navListener);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
    }

    public final void setBottomNavVisible(boolean visible) {
        BottomNavigationView bottomNavMain = this.binding.bottomNavMain;
        if (visible) {
            bottomNavMain.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the bar also gives up its layout space.
            bottomNavMain.setVisibility(View.GONE);
        }
    }

    public final void selectNavItem(Integer navItemId) {
        // A null id is ignored. Otherwise setSelectedItemId selects the item, and because
        // setupWithNavController linked the bar, that selection also navigates.
        if (navItemId != null) {
            int itemId = navItemId;
            if (binding == null) {
                throw null;
            } else {
                binding.bottomNavMain.setSelectedItemId(itemId);
            }
        }
    }

    public final void loadConsentForm() {
        ConsentFormListener listener = new ConsentFormListener(this, 1);
        // The consent form may only be loaded from the main looper; any other thread gets an
        // IllegalStateException before loading starts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        UserMessagingPlatform.loadConsentForm(this, listener, ConsentFailureHandler.INSTANCE);
    }

    /**
     * The consent form was closed: the form is loaded again, and shown again only if consent is
     * still required.
     */
    public final void onConsentFormClosed() {
        loadConsentForm();
    }

    @Override
    public ResultViewModel getViewModel() {
        return null;
    }
}
