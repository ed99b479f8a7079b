/*
 * Injects SensorFragment's fields from the Hilt fragment component, guarded by the inherited
 * injected flag.
 */
package sensorui;

import app.ui.sensor.SensorFragmentInjector;
import app.ui.fragment.HiltBaseFragment;

import com.dalratra.cpuz.view.main.sensor.SensorFragment;

/**
 * Hilt base of SensorFragment: the shared Hilt fragment base, injecting through SensorFragmentInjector.
 */
public abstract class BaseFragment extends HiltBaseFragment {
    @Override
    public void injectIfNeeded() {
        // The flag is set before injecting, so each instance is injected once; the cast requires
        // this to be a SensorFragment.
        if (!injected) {
            injected = true;
            ((SensorFragmentInjector) generatedComponent()).injectSensorFragment((SensorFragment) this);
        }
    }
}
