/*
 * A single-method interface whose one void method receives a HotSpotFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.hotspot;

public interface HotSpotFragment_GeneratedInjector {
  void injectHotSpotFragment(HotSpotFragment hotSpotFragment);
}
