/*
 * A single-method interface whose one void method receives an IapFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.iap;

public interface IapFragment_GeneratedInjector {
  void injectIapFragment(IapFragment iapFragment);
}
