package app.di2;

import app.ui.MainFragmentInjector;

import app.ui.fragment.BatteryFragmentInjector;
import app.ui.camera.CameraFragmentInjector;
import app.ui.device.DeviceFragmentInjector;
import app.ui.display.DisplayFragmentInjector;
import app.ui.feedback.FeedbackFragmentInjector;
import app.view.hilt.LanguageFragmentInjector;
import app.ui.memory.MemoryFragmentInjector;
import app.ui.more.MoreFragmentInjector;
import app.ui.sensor.SensorFragmentInjector;
import app.settings2.SettingsFragmentInjector;
import app.ui.sim.SimFragmentInjector;
import app.ui.system.SystemFragmentInjector;
import wifi2.WifiFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of FragmentComponentImpl. Each listed interface adds an inject method that
 * FragmentComponentImpl must implement, so adding an injector here without a matching method there
 * breaks compilation.
 */
public abstract class ViewModelComponentBase implements MainFragmentInjector,
    BatteryFragmentInjector,
        CameraFragmentInjector,
        DeviceFragmentInjector,
        DisplayFragmentInjector,
        FeedbackFragmentInjector,
        MemoryFragmentInjector,
        MoreFragmentInjector,
        SensorFragmentInjector,
        SettingsFragmentInjector,
        LanguageFragmentInjector,
        SimFragmentInjector,
        SystemFragmentInjector,
        WifiFragmentInjector,
        l7.a_2.b_2,
        GeneratedComponent {}
