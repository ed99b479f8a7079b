package com.dalratra.cpuz.view.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b0.NavHostIds;

import b1.NavController;
import b1.NavHostLookup;

import c5.ConsentInformation;
import c5.ConsentRequestParameters;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalratra.cpuz.R;

import e1.NavDestinationListener;
import e1.NavItemSelectedListener;

import sequence.FilteringSequence;
import sequence.NonNullPredicate;
import sequence.Sequence;
import sequence.SequenceBuilder;
import sequence.TransformingSequence;

import g1.ConsentFailureHandler;
import g1.ConsentSuccessHandler;

import h0.ViewVisibility;

import app.ui.ConsentFormListener;
import app.ui.InjectableActivity;
import app.ui.NavigationListener;

import ads.ConsentFormBuilder;
import ads.ConsentFormFactory;
import ads.ConsentInfoRunnable;
import ads.TimeoutRunnable;

import q3.ConsentDependencies;
import q3.ConsentForm;
import q3.ConsentInformationImpl;
import q3.ConsentRequester;
import q3.ConsentSdk;
import q3.ConsentWebView;
import q3.FormCallback;
import q3.FormComponent;
import q3.FormContent;
import q3.FormError;
import q3.FormProvider;
import q3.UiHandler;
import q3.WebClient;
import q3.WebViewFactory;

import app.state.ResultViewModel;

import app.databinding.ActivityMainBinding;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Hosts the main navigation graph and the bottom bar, and starts the user-consent update when it
 * is created.
 */
public final class MainActivity extends InjectableActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityMainBinding binding;
    public NavController navController;
    public ConsentInformation consentInformation;

    public final NavController.OnDestinationChangedListener navListener = new NavigationListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        this.binding = (ActivityMainBinding) binding;

        final MainActivity activity = this;
        int idValue = NavHostIds.value;
        final View view;
        // requireViewById exists only from API 28; older versions use findViewById with an
        // explicit null check that throws the same kind of exception.
        if (Build.VERSION.SDK_INT >= 28) {
            view = activity.requireViewById(R.id.nav_host_main);
        } else {
            view = activity.findViewById(R.id.nav_host_main);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Walks from the nav host view up through its parents and keeps the first non-null
        // NavController, so the closest host wins.
        final Sequence<View> parents = SequenceBuilder.generateSequence(view, NavHostLookup.ViewParentFinder.INSTANCE);
        final Sequence<NavController> controllers = new TransformingSequence<>(parents, NavHostLookup.NavControllerTransform.INSTANCE);
        final FilteringSequence nonNullControllers = new FilteringSequence<>(controllers, false, NonNullPredicate.INSTANCE);
        final FilteringSequence.FilteringIterator iterator = (FilteringSequence.FilteringIterator) nonNullControllers.iterator();
        final NavController controller = (NavController) (!iterator.hasNext() ? null : iterator.next());//Get first navigation controller instance
        if (controller == null) {
            throw new IllegalStateException("Activity " + activity
                    + " does not have a NavController set on 2131296651");
        } else {
            this.navController = controller;
        }

        final BottomNavigationView navigation = this.binding.bottomNavMain;
        NavController controllernav = this.navController != null ? this.navController : null;
        if (controllernav == null) {
            throw null;
        }
        // Bottom bar selections drive navigation, while the destination listener below keeps the
        // selected item in step with the current destination.
        navigation.setOnItemSelectedListener(new NavItemSelectedListener(controllernav));
        // A weak reference, so the destination listener does not keep the bottom bar view from
        // being collected.
        WeakReference reference = new WeakReference<>(navigation);
        controllernav.addOnDestinationChangedListener(new NavDestinationListener(reference, controllernav));

        // The same navListener instance is removed in onDestroy, which is why it is a final field.
        this.navController.addOnDestinationChangedListener(navListener);

        /*
         * Request an update of the user's consent information
         */

        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // Consent requests are not tagged as coming from a user under the age of consent.
        paramsBuilder.tagForUnderAgeOfConsent = false;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);
        ConsentInformationImpl consentInformation = ConsentSdk.from(this).consentInformation();

        this.consentInformation = consentInformation;

        ConsentFormListener listener = new ConsentFormListener(this, 0);
        ConsentSuccessHandler handler = ConsentSuccessHandler.INSTANCE;
        ConsentRequester requester = consentInformation.requester;
        // The update runs on the requester's executor. The second ConsentFormListener argument is
        // 0 here and 1 in loadConsentForm.
        requester.executor.execute(new ConsentInfoRunnable(requester, this, params, listener, handler));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NavController controller = this.navController;
        if (controller == null) {
            throw null;
        } else {
            // Removes the listener added in onCreate so the controller stops calling into a
            // destroyed activity.
            controller.onDestinationChangedListeners.remove(this.navListener);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
    }

    public final void setBottomNavVisible(boolean visible) {
        BottomNavigationView bottomNavMain = this.binding.bottomNavMain;
        if (visible) {
            ViewVisibility.show(bottomNavMain);
        } else {
            ViewVisibility.hide(bottomNavMain);
        }
    }

    /**
     * Null leaves the current bottom bar selection unchanged.
     */
    public final void selectNavItem(Integer v) {
        if (v != null) {
            int itemId = v;
            ActivityMainBinding mainBinding = this.binding;
            if (mainBinding == null) {
                throw null;
            } else {
                mainBinding.bottomNavMain.setSelectedItemId(itemId);
            }
        }
    }

    public final void loadConsentForm() {
        ConsentFormListener listener = new ConsentFormListener(this, 1);
        ConsentFailureHandler failureHandler = ConsentFailureHandler.INSTANCE;
        FormComponent formComponent = ConsentSdk.from(this).formComponent();
        Objects.requireNonNull(formComponent);
        Handler mainHandler = UiHandler.handler;
        // The form is built around a WebView, so loading must start on the main thread; any other
        // thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormContent content = formComponent.formContent.get();
        // With no form content there is nothing to build, so the failure handler receives error
        // code 3 and no WebView is created.
        if (content == null) {
            failureHandler.onLoadFailure(new FormError(3, "No available form can be built.").toPublicError());
        } else {
            ConsentFormBuilder builder = formComponent.builderProvider.get();
            builder.formContent = content;
            ConsentForm form = (ConsentForm) ((FormProvider) new ConsentFormFactory((ConsentDependencies) builder.dependencies, (FormContent) content, null).formProvider).get();
            ConsentWebView webView = ((WebViewFactory) form.webViewFactory).create();
            form.webView = webView;
            // Colour 0 is fully transparent, so the page's own background shows through.
            webView.setBackgroundColor(0);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebClient(webView));
            // The callback is set before loading starts, so it is in place when the page reports
            // back.
            form.loadCallback.set(new FormCallback(listener, failureHandler));
            WebView formWebView = form.webView;
            FormContent formContent = form.content;
            // Loading the HTML with the form's base URL lets relative references in the content
            // resolve against that URL.
            formWebView.loadDataWithBaseURL(formContent.baseUrl, formContent.html, "text/html", "UTF-8", null);
            // Give up on the form if it has not loaded within ten seconds
            UiHandler.handler.postDelayed(new TimeoutRunnable(form), 10000L);
        }
    }

    @Override
    public ResultViewModel getViewModel() {
        return null;
    }
}
