/*
 * A single-method interface whose one void method receives a RouterManagerFragment.
 */
package pion.tech.hotspot2.framework.presentation.routermanager;

public interface RouterManagerFragment_GeneratedInjector {
  void injectRouterManagerFragment(RouterManagerFragment routerManagerFragment);
}
