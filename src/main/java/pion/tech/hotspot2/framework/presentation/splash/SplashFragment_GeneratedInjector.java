/*
 * Declares the method a generated component uses to inject dependencies into SplashFragment.
 */
package pion.tech.hotspot2.framework.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
