/*
 * Turns an inflated root view plus a layout resource id into the matching ViewDataBinding object
 * for the 27 layouts listed here. A static table maps each R.layout id to a small local key.
 * getDataBinder switches on that key, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the binding class tied to that layout. Layout ids not
 * in the table yield null. collectDependencies hands back the data binding library's base-adapters
 * mapper as the one other mapper this one depends on. The table is filled once in a static
 * initializer, before any method can read it.
 */
package com.dalratra.cpuz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityInfoBindingImpl;
import app.databinding.ActivityLanguageBindingImpl;
import databinding.ActivityMainBindingImpl;
import app.databinding.ActivityMemoryBindingImpl;
import app.databinding.ArrowItemBindingImpl;
import databinding.FragmentBatteryBindingImpl;
import databinding.FragmentCameraBindingImpl;
import databinding.FragmentDeviceBindingImpl;
import app.databinding.FragmentFeedbackBindingImpl;
import app.databinding.FragmentMainBindingImpl;
import app.databinding.InfoFragmentAltBindingImpl;
import app.databinding.InfoFragmentBindingImpl;
import databinding.ItemAdBindingImpl;
import databinding.ItemAdUnifiedBindingImpl;
import app.databinding.ItemArrowBindingImpl;
import databinding.ItemCategoryBindingImpl;
import app.databinding.ItemFeedbackBindingImpl;
import app.databinding.ItemInfoBindingImpl;
import app.databinding.ItemSettingBindingImpl;
import databinding.LayoutPermissionBindingImpl;
import app.databinding.MoreBindingImpl;
import app.databinding.RamStorageBindingImpl;
import app.databinding.SettingsFragmentBindingImpl;
import app.databinding.SwitchItemBindingImpl;
import databinding.SystemFragmentBindingImpl;
import app.databinding.UsageItemBindingImpl;
import databinding.WifiFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each LAYOUT_ constant is a local key from 1 to 27 used only as a switch label; numbering starts
 * at 1 because 0 is what the table lookup returns for an unknown layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are consecutive and unique; adding a layout needs a new constant, a put in the static
   * block and a matching switch case, or getDataBinder returns null or falls out of the switch for
   * it.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTBATTERY = 2;

  private static final int LAYOUT_FRAGMENTCAMERA = 3;

  private static final int LAYOUT_FRAGMENTDEVICE = 4;

  private static final int LAYOUT_FRAGMENTDISPLAY = 5;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 6;

  private static final int LAYOUT_FRAGMENTLANGUAGES = 7;

  private static final int LAYOUT_FRAGMENTMAIN = 8;

  private static final int LAYOUT_FRAGMENTMEMORY = 9;

  private static final int LAYOUT_FRAGMENTMORE = 10;

  private static final int LAYOUT_FRAGMENTSENSOR = 11;

  private static final int LAYOUT_FRAGMENTSETTINGS = 12;

  private static final int LAYOUT_FRAGMENTSIM = 13;

  private static final int LAYOUT_FRAGMENTSYSTEM = 14;

  private static final int LAYOUT_FRAGMENTWIFI = 15;

  private static final int LAYOUT_ITEMAD = 16;

  private static final int LAYOUT_ITEMADUNIFIED = 17;

  private static final int LAYOUT_ITEMCATEGORY = 18;

  private static final int LAYOUT_ITEMFEEDBACK = 19;

  private static final int LAYOUT_ITEMINFO = 20;

  private static final int LAYOUT_ITEMLANGUAGE = 21;

  private static final int LAYOUT_ITEMMORE = 22;

  private static final int LAYOUT_ITEMMOREVERSION = 23;

  private static final int LAYOUT_ITEMSETTING = 24;

  private static final int LAYOUT_ITEMSETTINGNOTIFICATION = 25;

  private static final int LAYOUT_LAYOUTMEMORY = 26;

  private static final int LAYOUT_LAYOUTPERMISSION = 27;

  /**
   * Maps R.layout resource ids to the LAYOUT_ keys; the initial capacity of 27 equals the number
   * of puts below, so the array does not have to grow while it is filled.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Filled once at class load; each R.layout id appears once, so no entry overwrites another.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.fragment_battery, LAYOUT_FRAGMENTBATTERY);
    layoutIds.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    layoutIds.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    layoutIds.put(R.layout.fragment_display, LAYOUT_FRAGMENTDISPLAY);
    layoutIds.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutIds.put(R.layout.fragment_languages, LAYOUT_FRAGMENTLANGUAGES);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_memory, LAYOUT_FRAGMENTMEMORY);
    layoutIds.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIds.put(R.layout.fragment_sensor, LAYOUT_FRAGMENTSENSOR);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_sim, LAYOUT_FRAGMENTSIM);
    layoutIds.put(R.layout.fragment_system, LAYOUT_FRAGMENTSYSTEM);
    layoutIds.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
    layoutIds.put(R.layout.item_ad, LAYOUT_ITEMAD);
    layoutIds.put(R.layout.item_ad_unified, LAYOUT_ITEMADUNIFIED);
    layoutIds.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    layoutIds.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    layoutIds.put(R.layout.item_info, LAYOUT_ITEMINFO);
    layoutIds.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    layoutIds.put(R.layout.item_more, LAYOUT_ITEMMORE);
    layoutIds.put(R.layout.item_more_version, LAYOUT_ITEMMOREVERSION);
    layoutIds.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    layoutIds.put(R.layout.item_setting_notification, LAYOUT_ITEMSETTINGNOTIFICATION);
    layoutIds.put(R.layout.layout_memory, LAYOUT_LAYOUTMEMORY);
    layoutIds.put(R.layout.layout_permission, LAYOUT_LAYOUTPERMISSION);
  }

  /**
   * Returns a fresh one-element list on each call, holding the data binding library's
   * base-adapters mapper as the only dependency this mapper declares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds a layout inflated with a single root view. It returns null when layoutId is not in
   * layoutIds, throws RuntimeException when the root has no tag, and throws
   * IllegalArgumentException when the tag is not the exact string expected for that layout;
   * otherwise it wraps the view in a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so any layout outside the table reads as 0
    // and skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of a layout outside
      // the table still returns null rather than throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.fragment_sim maps to 13, that case expects the tag
      // "layout/fragment_sim_0", and with it a new InfoFragmentAltBindingImpl is returned; a tag
      // of "layout/fragment_sim_1" would throw instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The check is equals against a String literal, so a tag of any other type or text fails
          // and no partial match is accepted.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERY: {
          if ("layout/fragment_battery_0".equals(tag)) {
            return new FragmentBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        // The binding class built for a layout does not always follow the layout's name:
        // fragment_display yields ActivityInfoBindingImpl, so changing a class here changes what
        // every user of this layout receives.
        case  LAYOUT_FRAGMENTDISPLAY: {
          if ("layout/fragment_display_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGES: {
          if ("layout/fragment_languages_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMORY: {
          if ("layout/fragment_memory_0".equals(tag)) {
            return new ActivityMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENSOR: {
          if ("layout/fragment_sensor_0".equals(tag)) {
            return new InfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIM: {
          if ("layout/fragment_sim_0".equals(tag)) {
            return new InfoFragmentAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEM: {
          if ("layout/fragment_system_0".equals(tag)) {
            return new SystemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFI: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new WifiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADUNIFIED: {
          if ("layout/item_ad_unified_0".equals(tag)) {
            return new ItemAdUnifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_unified is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFO: {
          if ("layout/item_info_0".equals(tag)) {
            return new ItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
        }
        // item_language returns ItemSettingBindingImpl, item_more returns ItemArrowBindingImpl and
        // item_setting returns ArrowItemBindingImpl; the pairing comes from this switch alone, not
        // from the names.
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORE: {
          if ("layout/item_more_0".equals(tag)) {
            return new ItemArrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREVERSION: {
          if ("layout/item_more_version_0".equals(tag)) {
            return new UsageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ArrowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGNOTIFICATION: {
          if ("layout/item_setting_notification_0".equals(tag)) {
            return new SwitchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEMORY: {
          if ("layout/layout_memory_0".equals(tag)) {
            return new RamStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_memory is invalid. Received: " + tag);
        }
        // Last case; the switch has no default, but every key from 1 to 27 has a case that returns
        // or throws, so a key found in the table never reaches the code after the switch.
        case  LAYOUT_LAYOUTPERMISSION: {
          if ("layout/layout_permission_0".equals(tag)) {
            return new LayoutPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_permission is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not found in layoutIds.
    return null;
  }

  /**
   * Binds a layout whose inflation produced several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only to reject an untagged root for a layout in
      // the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for the layouts in
    // the table as well as for unknown ones.
    return null;
  }
}
