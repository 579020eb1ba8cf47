/*
 * A single-method interface whose one void method receives a SpeedTestFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.speedtest;

public interface SpeedTestFragment_GeneratedInjector {
  void injectSpeedTestFragment(SpeedTestFragment speedTestFragment);
}
