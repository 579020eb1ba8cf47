/*
 * A single-method interface whose one void method receives a ChangeLanguageFragment.
 */
package pion.tech.hotspot2.framework.presentation.changelanguage;

public interface ChangeLanguageFragment_GeneratedInjector {
  void injectChangeLanguageFragment(ChangeLanguageFragment changeLanguageFragment);
}
