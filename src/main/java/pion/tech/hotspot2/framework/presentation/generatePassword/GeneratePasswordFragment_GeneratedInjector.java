/*
 * A single-method interface whose one void method receives a GeneratePasswordFragment.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword;

public interface GeneratePasswordFragment_GeneratedInjector {
  void injectGeneratePasswordFragment(GeneratePasswordFragment generatePasswordFragment);
}
