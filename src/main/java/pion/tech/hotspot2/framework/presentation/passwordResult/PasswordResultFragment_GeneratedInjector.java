/*
 * A single-method interface whose one void method receives a PasswordResultFragment.
 */
package pion.tech.hotspot2.framework.presentation.passwordResult;

public interface PasswordResultFragment_GeneratedInjector {
  void injectPasswordResultFragment(PasswordResultFragment passwordResultFragment);
}
