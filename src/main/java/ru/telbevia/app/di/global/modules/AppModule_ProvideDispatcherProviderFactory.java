/*
 * Supplies a DispatcherProvider from the static AppModule.provideDispatcherProvider. The factory
 * is stateless, so a single instance is shared through the holder class.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;

public final class AppModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static AppModule_ProvideDispatcherProviderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DispatcherProvider provideDispatcherProvider() {
    // No caching here: each get() asks the module again and rejects a null with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideDispatcherProvider());
  }

  /**
   * INSTANCE is created when this holder class initializes, which happens on the first create()
   * call rather than when the outer class loads.
   */
  private abstract static class InstanceHolder {
    private static final AppModule_ProvideDispatcherProviderFactory INSTANCE = new AppModule_ProvideDispatcherProviderFactory();

    static AppModule_ProvideDispatcherProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
