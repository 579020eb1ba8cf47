/*
 * A single-method interface whose one void method receives an OnboardFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.onboard;

public interface OnboardFragment_GeneratedInjector {
  void injectOnboardFragment(OnboardFragment onboardFragment);
}
