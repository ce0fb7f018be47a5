/*
 * Supplies a service object for injection. get() takes a Context from contextProvider and hands it
 * to the static provide method on AppModule. checkNotNullFromProvides then throws if that method
 * returned null, so callers never receive null.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.presentation.utills.payservices.sberpay.SberPayService;

public final class AppModule_ProvideSberPayServiceFactory implements Factory<SberPayService> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSberPayServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideSberPayServiceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSberPayServiceFactory(contextProvider);
  }

  public static SberPayService provideSberPayService(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSberPayService(context));
  }

  @Override
  public SberPayService get() {
    // The Context is fetched on each call, and AppModule's method runs again each time.
    return provideSberPayService(contextProvider.get());
  }
}
