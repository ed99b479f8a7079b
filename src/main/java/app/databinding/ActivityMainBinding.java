/*
 * Binding base for the main activity layout that adds one field: the bottom navigation view from
 * the constructor, stored final after ViewDataBinding receives the component, root and field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main activity: the bottom navigation bar. The nav host is found by id, not kept here.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavMain;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavMain = bottomNavMain;
    }
}
