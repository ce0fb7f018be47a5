/*
 * Supplies a BeginCheckout by calling the static AppModule.createBeginCheckout. The factory has no
 * fields, so one shared factory instance serves every caller.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telbevia.app.domain.global.models.BeginCheckout;

public final class AppModule_ProvideBeginCheckoutFactory implements Factory<BeginCheckout> {
  @Override
  public BeginCheckout get() {
    return provideBeginCheckout();
  }

  public static AppModule_ProvideBeginCheckoutFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BeginCheckout provideBeginCheckout() {
    return Preconditions.checkNotNullFromProvides(AppModule.createBeginCheckout());
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, on the first create() call. JVM
   * class initialization makes that creation happen once, even across threads.
   */
  private abstract static class InstanceHolder {
    private static final AppModule_ProvideBeginCheckoutFactory INSTANCE = new AppModule_ProvideBeginCheckoutFactory();

    static AppModule_ProvideBeginCheckoutFactory getInstance() {
      return INSTANCE;
    }
  }
}
