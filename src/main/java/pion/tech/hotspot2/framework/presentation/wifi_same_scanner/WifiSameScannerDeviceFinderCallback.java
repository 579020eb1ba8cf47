/*
 * Scanner callback that passes the start event to the fragment. When the scan finishes, it refills
 * the fragment's device list with the results and then tells the fragment the scan ended.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner;

import java.util.ArrayList;

import network.DeviceItem;
import scanner.WifiScanner;

import pion.tech.hotspot2.framework.presentation.model.DeviceItemParcelizeKt;

public final class WifiSameScannerDeviceFinderCallback implements WifiScanner.Callback {

    public final WifiSameScannerFragment fragment;
    public WifiSameScannerDeviceFinderCallback(WifiSameScannerFragment fragment) {
        this.fragment = fragment;
    }

    public final void onStart() {
        WifiSameScannerFragmentExKt.onDeviceFinderStart(fragment);
    }

    public final void onFinished(ArrayList list) {
        // The list is cleared even when the result is null, and a null result returns before
        // onDeviceFinderFinished, so the fragment is left with an empty list and no finish call.
        this.fragment.getDeviceList().clear();
        if(list == null) return;
        WifiSameScannerFragment fragment = this.fragment;
        for(DeviceItem item: (ArrayList<DeviceItem>) list){
            try {
                // The converted value is discarded; the call only checks that conversion succeeds,
                // and the original item is what gets stored.
                DeviceItemParcelizeKt.toDeviceItemParcelize(item);
                fragment.getDeviceList().add(item);
            } catch (Throwable e) {
                // a device that cannot be converted is left out
            }
        }
        WifiSameScannerFragmentExKt.onDeviceFinderFinished(fragment);

    }

}
