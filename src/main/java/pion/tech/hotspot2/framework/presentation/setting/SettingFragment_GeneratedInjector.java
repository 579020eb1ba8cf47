/*
 * A single-method interface whose one void method receives a SettingFragment instance.
 */
package pion.tech.hotspot2.framework.presentation.setting;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
