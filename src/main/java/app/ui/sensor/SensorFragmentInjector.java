/*
 * Injection contract through which a SensorFragment instance receives its dependencies.
 */
package app.ui.sensor;

import com.dalratra.cpuz.view.main.sensor.SensorFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface SensorFragmentInjector {
    void injectSensorFragment(SensorFragment sensorFragment);
}
