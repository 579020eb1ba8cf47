/*
 * A single-method interface whose one void method receives a HomeFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
