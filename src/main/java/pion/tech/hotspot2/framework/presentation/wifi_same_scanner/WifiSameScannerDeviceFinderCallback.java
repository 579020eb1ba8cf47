package pion.tech.hotspot2.framework.presentation.wifi_same_scanner;

import java.util.ArrayList;

import devicefinder.Device;
import extensions.CrashUtilsKt;

import pion.tech.hotspot2.framework.presentation.model.DeviceItemParcelizeKt;

public final class WifiSameScannerDeviceFinderCallback {

    public final WifiSameScannerFragment fragment;
    public WifiSameScannerDeviceFinderCallback(WifiSameScannerFragment fragment) {
        this.fragment = fragment;
    }

    public final void onStart() {
        CrashUtilsKt.launchSafely(fragment, new WifiSameScannerFragmentExKt$setUpDeviceFinder$1$onStart$1(fragment, null));
    }

    public final void onFinished(ArrayList list) {
        // Cleared first, so a null list leaves no devices and skips the finish step.
        this.fragment.deviceList.clear();
        if(list == null) return;
        WifiSameScannerFragment fragment = this.fragment;
        for(Device item: (ArrayList<Device>) list){
            try {
                // The result is discarded; this only checks that the device converts before it is
                // kept.
                DeviceItemParcelizeKt.toDeviceItemParcelize(item);
                fragment.deviceList.add(item);
            } catch (Throwable e) {
                // a device that cannot be converted is left out
            }
        }
        CrashUtilsKt.launchSafely(fragment, new WifiSameScannerFragmentExKt$setUpDeviceFinder$1$onFinished$2(fragment, null));

    }

}
