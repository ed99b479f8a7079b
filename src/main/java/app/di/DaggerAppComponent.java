/*
 * Wires the app's objects through nested components. The root constructor creates one switching
 * provider per binding over the application context module and wraps some in DoubleCheck so they
 * yield one shared instance. From the root, retainedComponentBuilder() leads to a retained
 * component, which builds activity components, which in turn build fragment components and the
 * view model factory. Every nested component keeps a reference to the root and reads its provider
 * fields, so preferences, repositories and the ad manager are shared by all activities, fragments
 * and view models. View models are made on demand by id-switched providers, and fragments get the
 * shared ad manager plus a fresh adapter.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.ads.AdManager;
import app.battery.BatteryRepository;
import app.battery.BatteryRepositoryImpl;
import app.camera.CameraRepository;
import app.camera.CameraRepositoryImpl;
import app.device.DeviceInfoRepository;
import app.device.DeviceRepository;
import app.display.DisplayRepository;
import app.display.DisplayRepositoryImpl;
import app.feedback.FeedbackRepository;
import app.feedback.FeedbackRepositoryImpl;
import app.more.MoreRepository;
import app.more.MoreRepositoryImpl;
import app.preferences.AppPreferences;
import app.settings.SettingsRepository;
import app.settings.SettingsRepositoryImpl;
import app.sim.info.SimInfoRepository;
import app.sim.info.SimInfoSource;
import app.sysinfo.SystemInfoRepository;
import app.sysinfo.SystemInfoSource;
import app.systeminfo.MemoryRepository;
import app.systeminfo.MemoryRepositoryImpl;
import app.ui.AdInfoAdapter;
import menu.DefaultMenuItemSource;
import menu.MenuItemSource;
import sensors.SensorRepository;
import sensors.SensorRepositoryImpl;
import wifi.WifiInfoSource;
import wifi.WifiRepository;

import com.dalratra.cpuz.Application;
import com.dalratra.cpuz.view.main.MainActivity;
import com.dalratra.cpuz.view.main.MainFragment;
import com.dalratra.cpuz.view.main.battery.BatteryFragment;
import com.dalratra.cpuz.view.main.camera.CameraFragment;
import com.dalratra.cpuz.view.main.device.DeviceFragment;
import com.dalratra.cpuz.view.main.display.DisplayFragment;
import com.dalratra.cpuz.view.main.feedback.FeedbackFragment;
import com.dalratra.cpuz.view.main.memory.MemoryFragment;
import com.dalratra.cpuz.view.main.more.MoreFragment;
import com.dalratra.cpuz.view.main.sensor.SensorFragment;
import com.dalratra.cpuz.view.main.settings.SettingsFragment;
import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;
import com.dalratra.cpuz.view.main.sim.SimFragment;
import com.dalratra.cpuz.view.main.system.SystemFragment;
import com.dalratra.cpuz.view.main.wifi.WifiFragment;
import com.dalratra.cpuz.view.splash.SplashActivity;
import com.dalratra.cpuz.viewmodel.main.MainViewModel;
import com.dalratra.cpuz.viewmodel.main.battery.BatteryViewModel;
import com.dalratra.cpuz.viewmodel.main.camera.CameraViewModel;
import com.dalratra.cpuz.viewmodel.main.device.DeviceViewModel;
import com.dalratra.cpuz.viewmodel.main.display.DisplayViewModel;
import com.dalratra.cpuz.viewmodel.main.feedback.FeedbackViewModel;
import com.dalratra.cpuz.viewmodel.main.memory.MemoryViewModel;
import com.dalratra.cpuz.viewmodel.main.more.MoreViewModel;
import com.dalratra.cpuz.viewmodel.main.sensor.SensorViewModel;
import com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel;
import com.dalratra.cpuz.viewmodel.main.sim.SimViewModel;
import com.dalratra.cpuz.viewmodel.main.system.SystemViewModel;
import com.dalratra.cpuz.viewmodel.main.wifi.WifiViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-wide dependency graph together with its activity-retained, activity, fragment and
 * view model components.
 */
public final class DaggerAppComponent extends SingletonComponentBase {

  /**
   * Returned by ActivityRetainedComponentImpl.activityComponentBuilder(). The activity field is mutable and starts null,
   * unlike the two final component references.
   */
  public static final class ActivityBuilderImpl implements ActivityComponentBuilder {
    public final DaggerAppComponent component;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Activity activity;

    /**
     * Only stores the two parent components; no activity component exists until build() is called.
     */
    public ActivityBuilderImpl(
        DaggerAppComponent component,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.component = component;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    /**
     * Returns this so calls chain; calling it again replaces the stored activity, and build() with
     * no prior call passes null on as ActivityComponentImpl.activity.
     */
    @Override
    public ActivityBuilderImpl activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    /**
     * Every call makes a new ActivityComponentImpl, but all of them share this builder's retained
     * component and therefore its single retained lifecycle.
     */
    @Override
    public ActivityComponent build() {
      return new ActivityComponentImpl(component, activityRetainedImpl, activity);
    }
  }

  /**
   * Returned by DaggerAppComponent.retainedComponentBuilder(), a new one on every call; it carries
   * only the root component.
   */
  public static final class ActivityRetainedBuilderImpl implements ActivityRetainedComponentBuilder {
    public final DaggerAppComponent component;

    public ActivityRetainedBuilderImpl(
        DaggerAppComponent component) {
      this.component = component;
    }

    /**
     * Each call creates a new ActivityRetainedComponentImpl whose constructor sets up its own
     * cached lifecycle provider, so two builds never share a lifecycle.
     */
    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(component);
    }
  }

  /**
   * View model component made by ViewModelBuilderImpl.build(); it owns one provider per view model
   * and exposes them by class name through getHiltViewModelMap(). These providers are not cached,
   * so each get() makes a new view model, while the repositories passed in come from the root's
   * cached providers and are shared.
   */
  public static final class ViewModelComponentImpl extends ViewModelComponentBase {
    public final DaggerAppComponent component;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    /**
     * Set by the field initializer, which runs before the constructor body, so initialize()
     * already sees it non-null when handing it to each provider.
     */
    public final ViewModelComponentImpl self = this;
    public Provider<BatteryViewModel> batteryViewModelProvider;
    public Provider<CameraViewModel> cameraViewModelProvider;
    public Provider<DeviceViewModel> deviceViewModelProvider;
    public Provider<DisplayViewModel> displayViewModelProvider;
    public Provider<FeedbackViewModel> feedbackViewModelProvider;
    public Provider<MainViewModel> mainViewModelProvider;
    public Provider<MemoryViewModel> memoryViewModelProvider;
    public Provider<MoreViewModel> moreViewModelProvider;
    public Provider<SensorViewModel> sensorViewModelProvider;
    public Provider<SettingsViewModel> settingsViewModelProvider;
    public Provider<SimViewModel> simViewModelProvider;
    public Provider<SystemViewModel> systemViewModelProvider;
    public Provider<WifiViewModel> wifiViewModelProvider;

    public ViewModelComponentImpl(
        DaggerAppComponent component,
        ActivityRetainedComponentImpl activityRetainedImpl,
        SavedStateHandle handle) {
      this.component = component;
      this.activityRetainedImpl = activityRetainedImpl;

      // Fills the provider fields that getHiltViewModelMap() reads; without this call the map
      // would hold null providers.
      initialize(handle);

    }

    private void initialize(final SavedStateHandle handleParam) {
      // The trailing number picks the case in ViewModelSwitchingProvider.get() and must match that
      // switch: 0 builds BatteryViewModel, and passing 5 here would make this field hand out
      // MainViewModel objects under a BatteryViewModel type, failing with a ClassCastException
      // where the caller uses the result.
      this.batteryViewModelProvider = new ViewModelSwitchingProvider<BatteryViewModel>(component, activityRetainedImpl, self, 0);
      this.cameraViewModelProvider = new ViewModelSwitchingProvider<CameraViewModel>(component, activityRetainedImpl, self, 1);
      this.deviceViewModelProvider = new ViewModelSwitchingProvider<DeviceViewModel>(component, activityRetainedImpl, self, 2);
      this.displayViewModelProvider = new ViewModelSwitchingProvider<DisplayViewModel>(component, activityRetainedImpl, self, 3);
      this.feedbackViewModelProvider = new ViewModelSwitchingProvider<FeedbackViewModel>(component, activityRetainedImpl, self, 4);
      this.mainViewModelProvider = new ViewModelSwitchingProvider<MainViewModel>(component, activityRetainedImpl, self, 5);
      this.memoryViewModelProvider = new ViewModelSwitchingProvider<MemoryViewModel>(component, activityRetainedImpl, self, 6);
      this.moreViewModelProvider = new ViewModelSwitchingProvider<MoreViewModel>(component, activityRetainedImpl, self, 7);
      this.sensorViewModelProvider = new ViewModelSwitchingProvider<SensorViewModel>(component, activityRetainedImpl, self, 8);
      this.settingsViewModelProvider = new ViewModelSwitchingProvider<SettingsViewModel>(component, activityRetainedImpl, self, 9);
      this.simViewModelProvider = new ViewModelSwitchingProvider<SimViewModel>(component, activityRetainedImpl, self, 10);
      this.systemViewModelProvider = new ViewModelSwitchingProvider<SystemViewModel>(component, activityRetainedImpl, self, 11);
      this.wifiViewModelProvider = new ViewModelSwitchingProvider<WifiViewModel>(component, activityRetainedImpl, self, 12);
    }

    /**
     * Keys are fully qualified class names and must stay identical to the strings listed in
     * ActivityComponentImpl.getHiltInternalFactoryFactory(). Renaming or moving a view model class without updating both
     * leaves them out of step.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Sized for the 13 entries below. The raw Provider casts are needed because
      // Provider<BatteryViewModel> is not a Provider<ViewModel> under Java's invariant generics,
      // even though every value is a view model.
      MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(13);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.battery.BatteryViewModel", (Provider) batteryViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.camera.CameraViewModel", (Provider) cameraViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.device.DeviceViewModel", (Provider) deviceViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.display.DisplayViewModel", (Provider) displayViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.feedback.FeedbackViewModel", (Provider) feedbackViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.MainViewModel", (Provider) mainViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.memory.MemoryViewModel", (Provider) memoryViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.more.MoreViewModel", (Provider) moreViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.sensor.SensorViewModel", (Provider) sensorViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel", (Provider) settingsViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.sim.SimViewModel", (Provider) simViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.system.SystemViewModel", (Provider) systemViewModelProvider);
      mapBuilder.put("com.dalratra.cpuz.viewmodel.main.wifi.WifiViewModel", (Provider) wifiViewModelProvider);
      return mapBuilder.build();
    }

    /**
     * One provider class serves all 13 view models: it keeps the root and an id, and get() uses
     * the id to choose which constructor to call.
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final DaggerAppComponent component;
      public final int id;

      public ViewModelSwitchingProvider(DaggerAppComponent component,
          ActivityRetainedComponentImpl activityRetainedImpl, ViewModelComponentImpl viewModelComponentImpl,
          int id) {
        this.component = component;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case builds a new view model but takes its dependency from a DoubleCheck-wrapped
        // root provider, so repeated creations share one repository. Example: two get() calls with
        // id 0 yield two BatteryViewModel objects that both hold the BatteryRepositoryImpl created
        // on the first call through AppSwitchingProvider case 2.
        switch (id) {
          case 0: // com.dalratra.cpuz.viewmodel.main.battery.BatteryViewModel
          return (T) new BatteryViewModel(component.batteryRepository.get());

          case 1: // com.dalratra.cpuz.viewmodel.main.camera.CameraViewModel
          return (T) new CameraViewModel(component.cameraRepository.get());

          case 2: // com.dalratra.cpuz.viewmodel.main.device.DeviceViewModel
          return (T) new DeviceViewModel(component.deviceRepository.get());

          case 3: // com.dalratra.cpuz.viewmodel.main.display.DisplayViewModel
          return (T) new DisplayViewModel(component.displayRepository.get());

          case 4: // com.dalratra.cpuz.viewmodel.main.feedback.FeedbackViewModel
          return (T) new FeedbackViewModel(component.feedbackRepository.get());

          case 5: // com.dalratra.cpuz.viewmodel.main.MainViewModel
          // menuItemSource is backed by AppSwitchingProvider case 7, so this receives the shared
          // DefaultMenuItemSource.
          return (T) new MainViewModel(component.menuItemSource.get());

          case 6: // com.dalratra.cpuz.viewmodel.main.memory.MemoryViewModel
          return (T) new MemoryViewModel(component.memoryRepository.get());

          case 7: // com.dalratra.cpuz.viewmodel.main.more.MoreViewModel
          return (T) new MoreViewModel(component.moreRepository.get());

          case 8: // com.dalratra.cpuz.viewmodel.main.sensor.SensorViewModel
          return (T) new SensorViewModel(component.sensorRepository.get());

          case 9: // com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel
          return (T) new SettingsViewModel(component.settingsRepository.get());

          case 10: // com.dalratra.cpuz.viewmodel.main.sim.SimViewModel
          // simInfoSource is backed by AppSwitchingProvider case 12, so the object handed over is
          // the shared SimInfoRepository.
          return (T) new SimViewModel(component.simInfoSource.get());

          case 11: // com.dalratra.cpuz.viewmodel.main.system.SystemViewModel
          // systemInfoSource is backed by case 13, so this receives the shared
          // SystemInfoRepository.
          return (T) new SystemViewModel(component.systemInfoSource.get());

          case 12: // com.dalratra.cpuz.viewmodel.main.wifi.WifiViewModel
          // wifiRepository wraps case 14, so the shared object passed in is a WifiInfoSource.
          return (T) new WifiViewModel(component.wifiRepository.get());

          // Reached only if a provider is created with an id outside 0 to 12; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component made by FragmentBuilderImpl.build(); through activityImpl it gives
   * fragments their host activity for adapters and the activity's view model factory, and through
   * component the root's shared ad manager.
   */
  public static final class FragmentComponentImpl extends FragmentComponentBase {
    public final DaggerAppComponent component;
    public final ActivityComponentImpl activityImpl;

    public FragmentComponentImpl(DaggerAppComponent component,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl,
        Fragment fragmentParam) {
      this.component = component;
      this.activityImpl = activityImpl;
    }

    @Override
    public void injectCameraFragment(CameraFragment cameraFragment) {
      // adsManager is DoubleCheck-wrapped in the root, so every fragment in every activity gets
      // the same AdManager, while adInfoAdapter() builds a new adapter for this fragment alone.
      cameraFragment.adsManager = component.adsManager.get();
      cameraFragment.adapter = adInfoAdapter();
    }

    @Override
    public void injectSystemFragment(SystemFragment systemFragment) {
      systemFragment.adsManager = component.adsManager.get();
      systemFragment.adapter = adInfoAdapter();
    }

    @Override
    public void injectBatteryFragment(BatteryFragment batteryFragment) {
      batteryFragment.adsManager = component.adsManager.get();
      batteryFragment.adapter = adInfoAdapter();
    }

    /**
     * Fragments injected through the inject overloads (More, Main, Memory, Settings) receive only
     * the ad manager and no adapter.
     */
    @Override
    public void inject(MoreFragment moreFragment) {
      moreFragment.adsManager = component.adsManager.get();
    }

    @Override
    public void inject(MainFragment mainFragment) {
      mainFragment.adsManager = component.adsManager.get();
    }

    @Override
    public void injectDeviceFragment(DeviceFragment deviceFragment) {
      deviceFragment.adsManager = component.adsManager.get();
      deviceFragment.adapter = adInfoAdapter();
    }

    @Override
    public void injectSimFragment(SimFragment simFragment) {
      simFragment.adsManager = component.adsManager.get();
      simFragment.adapter = adInfoAdapter();
    }

    @Override
    public void injectDisplayFragment(DisplayFragment displayFragment) {
      displayFragment.adsManager = component.adsManager.get();
      displayFragment.adapter = adInfoAdapter();
    }

    @Override
    public void inject(MemoryFragment memoryFragment) {
      memoryFragment.adsManager = component.adsManager.get();
    }

    @Override
    public void injectLanguageFragment(LanguagesFragment languagesFragment) {}

    @Override
    public void inject(SettingsFragment settingsFragment) {
      settingsFragment.adsManager = component.adsManager.get();
    }

    @Override
    public void injectSensorFragment(SensorFragment sensorFragment) {
      sensorFragment.adsManager = component.adsManager.get();
      sensorFragment.adapter = adInfoAdapter();
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {}

    @Override
    public void inject(WifiFragment wifiFragment) {
      wifiFragment.adsManager = component.adsManager.get();
      wifiFragment.adapter = adInfoAdapter();
    }

    /**
     * Not cached: each call builds a new AdInfoAdapter from the host activity held by activityImpl
     * and the shared AdManager, so two fragments never share an adapter. If the activity builder
     * was never given an activity, that null is what the adapter receives.
     */
    public final AdInfoAdapter adInfoAdapter() {
      return new AdInfoAdapter(activityImpl.activity, component.adsManager.get());
    }

    /**
     * Delegates to the activity component, so fragment and activity factories are built from the
     * same key set and retained component; the activity's method makes a new factory on every
     * call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Activity component made by ActivityBuilderImpl; it holds the activity that fragment adapters
   * use and creates both the fragment builders and the view model factory for that activity.
   */
  public static final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl self = this;
    public final DaggerAppComponent component;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final Activity activity;

    public ActivityComponentImpl(DaggerAppComponent component,
        ActivityRetainedComponentImpl activityRetainedImpl, Activity activityParam) {
      this.component = component;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activity = activityParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The Application comes from the root's context module; requireNonNull turns a null result
      // into a NullPointerException with this message rather than a factory built on null.
      android.app.Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.contextModule);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // Capacity 13 matches the number of keys added below.
      ArrayList<String> list = new ArrayList<>(13);
      list.add("com.dalratra.cpuz.viewmodel.main.battery.BatteryViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.camera.CameraViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.device.DeviceViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.display.DisplayViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.feedback.FeedbackViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.MainViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.memory.MemoryViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.more.MoreViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.sensor.SensorViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.settings.SettingsViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.sim.SimViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.system.SystemViewModel");
      list.add("com.dalratra.cpuz.viewmodel.main.wifi.WifiViewModel");
      // Picks the smallest set form for the list size: none gives emptySet, one gives a singleton,
      // more give an unmodifiable HashSet copy. With the 13 keys here the third branch runs, and a
      // repeated key would collapse into one entry.
      Set<String> set = list.isEmpty() ? Collections.emptySet()
          : list.size() == 1 ? Collections.singleton(list.get(0))
          : Collections.unmodifiableSet(new HashSet<>(list));
      // The builder carries this activity's retained component, so every view model component the
      // factory builds from it shares that component; any handle must be supplied through
      // savedStateHandle() before build().
      ViewModelBuilderImpl builder = new ViewModelBuilderImpl(component, activityRetainedImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, builder);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      // appPreferences is cached in the root, so the splash activity gets the same AppPreferences
      // object that AdManager and SettingsRepositoryImpl receive.
      splashActivity.preferences = component.appPreferences.get();
    }

    @Override
    public void inject(MainActivity mainActivity) {}

    /**
     * A new builder per call, given self so every fragment component it builds reads this
     * activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentBuilderImpl(component, activityRetainedImpl, self);
    }
  }

  /**
   * Activity-retained component; holds the lifecycle provider that getActivityRetainedLifecycle() reads.
   */
  public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final DaggerAppComponent component;
    @SuppressWarnings("rawtypes")
    public Provider retainedLifecycleProvider;

    /**
     * initialize() runs inside the constructor, so getActivityRetainedLifecycle() works as soon as
     * the object exists.
     */
    public ActivityRetainedComponentImpl(DaggerAppComponent component) {
      this.component = component;

      initialize();

    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize() {
      // ActivityRetainedSwitchingProvider.get() builds a new object on every call, so
      // getActivityRetainedLifecycle() reads through the field assigned below, never through this
      // raw provider.
      Provider lifecycleProvider = new ActivityRetainedSwitchingProvider<>(component, self, 0);
      this.retainedLifecycleProvider = DoubleCheck.provider(lifecycleProvider);
    }

    /**
     * Each call makes a new builder, but all receive self, so every activity component built from
     * this retained component shares its one lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilderImpl(component, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the field is a raw Provider; DoubleCheck returns the same
      // object on each call after the first.
      return (ActivityRetainedLifecycle) retainedLifecycleProvider.get();
    }

    /**
     * Only one binding lives at this level, so unlike the other switching providers get() has no
     * id switch.
     */
    public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {

      public ActivityRetainedSwitchingProvider(DaggerAppComponent component,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {}

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Built in ActivityComponentImpl.getHiltInternalFactoryFactory(); handle starts null and is its only mutable field.
   */
  public static final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle handle;
    public final DaggerAppComponent component;
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public ViewModelBuilderImpl(DaggerAppComponent component,
        ActivityRetainedComponentImpl activityRetainedImpl) {
      this.component = component;
      this.activityRetainedImpl = activityRetainedImpl;
    }

    /**
     * Returns this for chaining; a later call overwrites the handle, and build() passes whatever
     * is stored, null if nothing was set.
     */
    @Override
    public ViewModelBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.handle = handle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Every build makes a new ViewModelComponentImpl with fresh providers, tied to the retained
      // component given at construction.
      return new ViewModelComponentImpl(component, activityRetainedImpl, handle);
    }
  }

  /**
   * Returned from ActivityComponentImpl.fragmentComponentBuilder(); fragment starts null.
   */
  public static final class FragmentBuilderImpl implements FragmentComponentBuilder {
    public Fragment fragment;
    public final DaggerAppComponent component;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final ActivityComponentImpl activityImpl;

    public FragmentBuilderImpl(DaggerAppComponent component,
        ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
      this.component = component;
      this.activityRetainedImpl = activityRetainedImpl;
      this.activityImpl = activityImpl;
    }

    /**
     * Returns this for chaining; a later call replaces the stored fragment.
     */
    @Override
    public FragmentBuilderImpl fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Each build yields a new fragment component bound to the same activity component.
      return new FragmentComponentImpl(component, activityRetainedImpl, activityImpl, fragment);
    }
  }

  /**
   * Refers to the root itself; retainedComponentBuilder() hands it to each builder.
   */
  public final DaggerAppComponent self;

  /**
   * Every AppSwitchingProvider case reads its Context from this module, and ActivityComponentImpl
   * reads the Application from it.
   */
  public final ApplicationContextModule contextModule;

  /**
   * Cached; read by AdManager (case 1), SettingsRepositoryImpl (case 11) and the splash activity.
   */
  public Provider<AppPreferences> appPreferences;
  public Provider<AdManager> adsManager;
  /**
   * Fields come in pairs: the first of each pair (such as batteryRepositoryImpl,
   * deviceInfoRepository or wifiInfoSource) holds the raw switching provider and returns a new
   * object on each get(), while the second wraps the same provider in DoubleCheck and returns one
   * shared object. View models read only the second kind.
   */
  public Provider<BatteryRepositoryImpl> batteryRepositoryImpl;
  public Provider<BatteryRepository> batteryRepository;
  public Provider<CameraRepositoryImpl> cameraRepositoryImpl;
  public Provider<CameraRepository> cameraRepository;
  public Provider<DeviceInfoRepository> deviceInfoRepository;
  public Provider<DeviceRepository> deviceRepository;
  public Provider<DisplayRepositoryImpl> displayRepositoryImpl;
  public Provider<DisplayRepository> displayRepository;
  public Provider<FeedbackRepositoryImpl> feedbackRepositoryImpl;
  public Provider<FeedbackRepository> feedbackRepository;
  public Provider<DefaultMenuItemSource> defaultMenuItemSource;
  public Provider<MenuItemSource> menuItemSource;
  public Provider<MemoryRepositoryImpl> memoryRepositoryImpl;
  public Provider<MemoryRepository> memoryRepository;
  public Provider<MoreRepositoryImpl> moreRepositoryImpl;
  public Provider<MoreRepository> moreRepository;
  public Provider<SensorRepositoryImpl> sensorRepositoryImpl;
  public Provider<SensorRepository> sensorRepository;
  public Provider<SettingsRepositoryImpl> settingsRepositoryImpl;
  public Provider<SettingsRepository> settingsRepository;
  public Provider<SimInfoRepository> simInfoRepository;
  public Provider<SimInfoSource> simInfoSource;
  public Provider<SystemInfoRepository> systemInfoRepository;
  public Provider<SystemInfoSource> systemInfoSource;
  public Provider<WifiInfoSource> wifiInfoSource;
  public Provider<WifiRepository> wifiRepository;

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns Java's immutable empty set on every call.
    return Collections. <Boolean>emptySet();
  }

  /**
   * Root-level switching provider: one class covers all 15 bindings, and the id chosen in the
   * constructor decides which object get() builds.
   */
  public static final class AppSwitchingProvider<T> implements Provider<T> {
    public final DaggerAppComponent component;

    public final int id;

    public AppSwitchingProvider(DaggerAppComponent component,
        int id) {
      this.component = component;

      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds a new object from the application Context; caching, where wanted, comes
      // only from the DoubleCheck wrappers set up in the constructor.
      switch (id) {
        case 0:
        return (T) new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 1:
        // appPreferences.get() returns the root's single cached AppPreferences, so AdManager
        // shares it with the splash activity and the settings repository.
        return (T) new AdManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.appPreferences.get());

        case 2:
        return (T) new BatteryRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 3:
        return (T) new CameraRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 4:
        return (T) new DeviceInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 5:
        return (T) new DisplayRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 6:
        return (T) new FeedbackRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 7:
        return (T) new DefaultMenuItemSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 8:
        return (T) new MemoryRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 9:
        return (T) new MoreRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 10:
        return (T) new SensorRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 11:
        // Like case 1, this receives the cached AppPreferences alongside the Context.
        return (T) new SettingsRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), component.appPreferences.get());

        case 12:
        return (T) new SimInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 13:
        return (T) new SystemInfoRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        case 14:
        return (T) new WifiInfoSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));

        // Any id other than 0 to 14 throws, carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }

  // Each binding gets a switching provider; the cached ones are wrapped so they create one instance.
  @SuppressWarnings({"unchecked", "rawtypes"})
  public DaggerAppComponent(
      ApplicationContextModule contextModuleParam) {
    // Assigned first; retainedComponentBuilder() later hands this reference to every retained
    // builder.
    this.self = this;
    this.contextModule = contextModuleParam;
    // appPreferences and adsManager have no uncached twin; both are DoubleCheck-wrapped, so each
    // exists once per root. AdManager's get() reads appPreferences, which is assigned just before.
    Provider appPreferencesProvider = new AppSwitchingProvider<>(this, 0);
    this.appPreferences = DoubleCheck.provider(appPreferencesProvider);
    Provider adsManagerProvider = new AppSwitchingProvider<>(this, 1);
    this.adsManager = DoubleCheck.provider(adsManagerProvider);
    // Worked case: calling batteryRepositoryImpl.get() twice creates two BatteryRepositoryImpl
    // objects, while calling batteryRepository.get() twice creates one on the first call and
    // returns it again, because both fields share batteryProvider but only the second is wrapped.
    Provider batteryProvider = new AppSwitchingProvider<>(this, 2);
    this.batteryRepositoryImpl = batteryProvider;
    this.batteryRepository = DoubleCheck.provider(batteryProvider);
    Provider cameraProvider = new AppSwitchingProvider<>(this, 3);
    this.cameraRepositoryImpl = cameraProvider;
    this.cameraRepository = DoubleCheck.provider(cameraProvider);
    Provider deviceProvider = new AppSwitchingProvider<>(this, 4);
    this.deviceInfoRepository = deviceProvider;
    this.deviceRepository = DoubleCheck.provider(deviceProvider);
    Provider displayProvider = new AppSwitchingProvider<>(this, 5);
    this.displayRepositoryImpl = displayProvider;
    this.displayRepository = DoubleCheck.provider(displayProvider);
    Provider feedbackProvider = new AppSwitchingProvider<>(this, 6);
    this.feedbackRepositoryImpl = feedbackProvider;
    this.feedbackRepository = DoubleCheck.provider(feedbackProvider);
    Provider menuProvider = new AppSwitchingProvider<>(this, 7);
    this.defaultMenuItemSource = menuProvider;
    this.menuItemSource = DoubleCheck.provider(menuProvider);
    Provider memoryProvider = new AppSwitchingProvider<>(this, 8);
    this.memoryRepositoryImpl = memoryProvider;
    this.memoryRepository = DoubleCheck.provider(memoryProvider);
    Provider moreProvider = new AppSwitchingProvider<>(this, 9);
    this.moreRepositoryImpl = moreProvider;
    this.moreRepository = DoubleCheck.provider(moreProvider);
    Provider sensorProvider = new AppSwitchingProvider<>(this, 10);
    this.sensorRepositoryImpl = sensorProvider;
    this.sensorRepository = DoubleCheck.provider(sensorProvider);
    Provider settingsProvider = new AppSwitchingProvider<>(this, 11);
    this.settingsRepositoryImpl = settingsProvider;
    this.settingsRepository = DoubleCheck.provider(settingsProvider);
    Provider simProvider = new AppSwitchingProvider<>(this, 12);
    this.simInfoRepository = simProvider;
    this.simInfoSource = DoubleCheck.provider(simProvider);
    Provider systemProvider = new AppSwitchingProvider<>(this, 13);
    this.systemInfoRepository = systemProvider;
    this.systemInfoSource = DoubleCheck.provider(systemProvider);
    // wifiInfoSource and wifiRepository share id 14; only wifiRepository caches its result.
    Provider wifiProvider = new AppSwitchingProvider<>(this, 14);
    this.wifiInfoSource = wifiProvider;
    this.wifiRepository = DoubleCheck.provider(wifiProvider);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call gives a new builder and so, once built, a new retained component with its own
    // lifecycle.
    return new ActivityRetainedBuilderImpl(self);
  }

  @Override
  public void inject(Application application) {}
}
