/*
 * Declares the method a generated component uses to inject dependencies into MainActivity.
 */
package pion.tech.hotspot2.framework;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
