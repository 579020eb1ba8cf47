/*
 * One-method interface that injects dependencies into a given SpeedTestResultFragment.
 */
package pion.tech.hotspot2.framework.presentation.speedtestresult;

public interface SpeedTestResultFragment_GeneratedInjector {
  void injectSpeedTestResultFragment(SpeedTestResultFragment speedTestResultFragment);
}
