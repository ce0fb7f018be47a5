/*
 * Supplies a SchedulersProvider via the static AppModule.createSchedulersProvider. The factory has
 * no state, so create() returns one shared instance kept in the holder class.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;

public final class AppModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  @Override
  public SchedulersProvider get() {
    return provideSchedulersProvider();
  }

  public static AppModule_ProvideSchedulersProviderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SchedulersProvider provideSchedulersProvider() {
    // Each get() reaches the module again; a null return is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.createSchedulersProvider());
  }

  /**
   * Lazy holder: INSTANCE is built once, when this class is first initialized through getInstance.
   */
  private abstract static class InstanceHolder {
    private static final AppModule_ProvideSchedulersProviderFactory INSTANCE = new AppModule_ProvideSchedulersProviderFactory();

    static AppModule_ProvideSchedulersProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
