/*
 * A single-method interface whose one void method receives a PasswordHistoryFragment.
 */
package pion.tech.hotspot2.framework.presentation.passwordHistory;

public interface PasswordHistoryFragment_GeneratedInjector {
  void injectPasswordHistoryFragment(PasswordHistoryFragment passwordHistoryFragment);
}
