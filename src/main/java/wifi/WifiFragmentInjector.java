/*
 * inject fills the passed WifiFragment's fields; WifiFragmentBase calls it once per instance.
 */
package wifi;

import com.dalratra.cpuz.view.main.wifi.WifiFragment;

/**
 * Implemented by the fragment component; the Hilt base casts its component to this type.
 */
public interface WifiFragmentInjector {
    void inject(WifiFragment wifiFragment);
}
