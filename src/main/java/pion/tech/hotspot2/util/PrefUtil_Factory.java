package pion.tech.hotspot2.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefUtil_Factory implements Factory<PrefUtil> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public PrefUtil_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PrefUtil get() {
    // Every call builds a new PrefUtil; whether the preferences and editor are shared depends on
    // how their providers are scoped.
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static PrefUtil_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new PrefUtil_Factory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Arguments are passed straight through; this method does no null check, unlike provideGlide.
   * PrefUtil takes the preferences and the Gson it stores lists with (as DependencyProviderFactory).
   */
  public static PrefUtil newInstance(SharedPreferences sharedPreferences,
      Gson gson) {
    return new PrefUtil(sharedPreferences, gson);
  }
}
