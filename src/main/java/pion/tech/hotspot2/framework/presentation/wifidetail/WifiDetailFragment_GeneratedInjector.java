/*
 * One-method interface that injects dependencies into a given WifiDetailFragment.
 */
package pion.tech.hotspot2.framework.presentation.wifidetail;

public interface WifiDetailFragment_GeneratedInjector {
  void injectWifiDetailFragment(WifiDetailFragment wifiDetailFragment);
}
