/*
 * One-method interface that injects dependencies into a given WifiFragment.
 */
package pion.tech.hotspot2.framework.presentation.wifi;

public interface WifiFragment_GeneratedInjector {
  void injectWifiFragment(WifiFragment wifiFragment);
}
