/*
 * Gathers, under Hilt's fragment component, one injector interface per fragment screen plus the
 * fragment entry point for default view model factories and the GeneratedComponent marker.
 * FragmentComponentImpl in DaggerAppComponent implements every method: the injectors set fields on
 * the fragments, and getHiltInternalFactoryFactory() hands back the activity's view model factory.
 * Adding an injector interface here requires a matching method in that final implementation, or it
 * no longer compiles.
 */
package app.di;

import app.ui.MainFragmentInjector;

import app.ui.fragment.BatteryFragmentInjector;
import app.ui.camera.CameraFragmentInjector;
import app.ui.device.DeviceFragmentInjector;
import app.ui.display.DisplayFragmentInjector;
import app.ui.feedback.FeedbackFragmentInjector;
import app.view.hilt.LanguageFragmentInjector;
import ui.hilt.MemoryFragmentInjector;
import ui.more.MoreInjector;
import app.ui.sensor.SensorFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.ui.sim.SimFragmentInjector;
import app.ui.system.SystemFragmentInjector;
import wifi.WifiFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent, MainFragmentInjector,
    BatteryFragmentInjector,
        CameraFragmentInjector,
        DeviceFragmentInjector,
        DisplayFragmentInjector,
        FeedbackFragmentInjector,
        MemoryFragmentInjector,
        MoreInjector,
        SensorFragmentInjector,
        SettingsFragmentInjector,
        LanguageFragmentInjector,
        SimFragmentInjector,
        SystemFragmentInjector,
        WifiFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {}
