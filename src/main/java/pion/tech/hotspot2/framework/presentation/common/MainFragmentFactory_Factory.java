package pion.tech.hotspot2.framework.presentation.common;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import pion.tech.hotspot2.util.PrefUtil;

public final class MainFragmentFactory_Factory implements Factory<MainFragmentFactory> {
  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<RequestManager> glideProvider;

  public MainFragmentFactory_Factory(Provider<PrefUtil> prefUtilProvider,
      Provider<RequestManager> glideProvider) {
    this.prefUtilProvider = prefUtilProvider;
    this.glideProvider = glideProvider;
  }

  @Override
  public MainFragmentFactory get() {
    // Each call pulls current values from both providers and builds a new MainFragmentFactory;
    // nothing is cached here.
    return newInstance(prefUtilProvider.get(), glideProvider.get());
  }

  public static MainFragmentFactory_Factory create(Provider<PrefUtil> prefUtilProvider,
      Provider<RequestManager> glideProvider) {
    return new MainFragmentFactory_Factory(prefUtilProvider, glideProvider);
  }

  /**
   * Argument order must match the MainFragmentFactory constructor: prefUtil first, then glide.
   */
  public static MainFragmentFactory newInstance(PrefUtil prefUtil, RequestManager glide) {
    return new MainFragmentFactory(prefUtil, glide);
  }
}
