/*
 * One-method interface that injects dependencies into a given WifiDetectorFragment.
 */
package pion.tech.hotspot2.framework.presentation.wifidetecttor;

public interface WifiDetectorFragment_GeneratedInjector {
  void injectWifiDetectorFragment(WifiDetectorFragment wifiDetectorFragment);
}
