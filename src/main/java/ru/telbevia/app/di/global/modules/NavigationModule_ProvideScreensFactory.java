/*
 * Supplies Screens by fetching a PreferenceStorage from its Provider and passing it to
 * NavigationModule.createScreens. The storage is requested on each get rather than when the
 * factory is made, and a null Screens result is rejected with NullPointerException.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class NavigationModule_ProvideScreensFactory implements Factory<Screens> {
  private final NavigationModule module;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public NavigationModule_ProvideScreensFactory(NavigationModule module,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.module = module;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static NavigationModule_ProvideScreensFactory create(NavigationModule module,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new NavigationModule_ProvideScreensFactory(module, preferenceStorageProvider);
  }

  public static Screens provideScreens(NavigationModule instance,
      PreferenceStorage preferenceStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createScreens(preferenceStorage));
  }

  @Override
  public Screens get() {
    // The PreferenceStorage provider is asked once per get call; if it throws, createScreens is
    // never reached.
    return provideScreens(module, preferenceStorageProvider.get());
  }
}
