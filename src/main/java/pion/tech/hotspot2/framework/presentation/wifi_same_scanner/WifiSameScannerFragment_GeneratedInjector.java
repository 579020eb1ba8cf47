/*
 * One-method interface that injects dependencies into a given WifiSameScannerFragment.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner;

public interface WifiSameScannerFragment_GeneratedInjector {
  void injectWifiSameScannerFragment(WifiSameScannerFragment wifiSameScannerFragment);
}
