/*
 * A single-method interface whose one void method receives a ShowPasswordFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.showPassword;

public interface ShowPasswordFragment_GeneratedInjector {
  void injectShowPasswordFragment(ShowPasswordFragment showPasswordFragment);
}
