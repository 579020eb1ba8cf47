/*
 * Declares the method a generated component uses to inject dependencies into MainNavHostFragment.
 */
package pion.tech.hotspot2.framework.presentation.common;

public interface MainNavHostFragment_GeneratedInjector {
  void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment);
}
