package pion.tech.hotspot2.framework.presentation.common;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.hotspot2.util.PrefUtil;

/**
 * Dagger factory of the nav host's fragment factory. MainFragmentFactory is the older name of
 * NavFragmentFactory, which needs neither provider's value.
 */
public final class MainFragmentFactory_Factory implements Factory<NavFragmentFactory> {
  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<RequestManager> glideProvider;

  public MainFragmentFactory_Factory(Provider<PrefUtil> prefUtilProvider,
      Provider<RequestManager> glideProvider) {
    this.prefUtilProvider = prefUtilProvider;
    this.glideProvider = glideProvider;
  }

  @Override
  public NavFragmentFactory get() {
    // Each call pulls current values from both providers and builds a new NavFragmentFactory;
    // nothing is cached here.
    return newInstance(prefUtilProvider.get(), glideProvider.get());
  }

  public static MainFragmentFactory_Factory create(Provider<PrefUtil> prefUtilProvider,
      Provider<RequestManager> glideProvider) {
    return new MainFragmentFactory_Factory(prefUtilProvider, glideProvider);
  }

  /**
   * prefUtil first, then glide (the order of the older MainFragmentFactory constructor).
   */
  public static NavFragmentFactory newInstance(PrefUtil prefUtil, RequestManager glide) {
    return new NavFragmentFactory();
  }
}
