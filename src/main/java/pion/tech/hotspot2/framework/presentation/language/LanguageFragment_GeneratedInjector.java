/*
 * A single-method interface whose one void method receives a LanguageFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.language;

public interface LanguageFragment_GeneratedInjector {
  void injectLanguageFragment(LanguageFragment languageFragment);
}
