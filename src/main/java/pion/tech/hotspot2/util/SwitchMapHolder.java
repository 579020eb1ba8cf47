/*
 * Builds two static tables, indexed by enum ordinal, that turn enum values into small switch case
 * numbers. Any value not listed maps to 0.
 */
package pion.tech.hotspot2.util;

import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment;
import pion.tech.hotspot2.framework.presentation.wifidetecttor.WifiDetectorFragment;

// Ordinal lookup tables used by switches over enum values.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$pion$tech$hotspot2$framework$presentation$wifidetecttor$WifiDetectorFragment$DeviceType;
    public static final int[] $SwitchMap$pion$tech$hotspot2$framework$presentation$wifi$WifiFragment$WifiSignalStrength;

    static {
        // The table is sized from values().length, so every ordinal is a valid index; TYPE_ROUTER,
        // TYPE_PHONE and TYPE_PC get 1, 2 and 3.
        int[] deviceTypes = new int[WifiDetectorFragment.DeviceType.values().length];
        try {
            deviceTypes[WifiDetectorFragment.DeviceType.TYPE_ROUTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry has its own try, so a constant missing at run time leaves only that slot at 0
        // instead of failing the class initializer.
        try {
            deviceTypes[WifiDetectorFragment.DeviceType.TYPE_PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceTypes[WifiDetectorFragment.DeviceType.TYPE_PC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        int[] signalStrengths = new int[WifiFragment.WifiSignalStrength.values().length];
        try {
            // WEAK maps to 1 and MEDIUM to 2; every other strength value stays 0 and falls to a
            // switch's default branch.
            signalStrengths[WifiFragment.WifiSignalStrength.WEAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            signalStrengths[WifiFragment.WifiSignalStrength.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pion$tech$hotspot2$framework$presentation$wifidetecttor$WifiDetectorFragment$DeviceType = deviceTypes;
        $SwitchMap$pion$tech$hotspot2$framework$presentation$wifi$WifiFragment$WifiSignalStrength = signalStrengths;
    }
}
