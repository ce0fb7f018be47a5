/*
 * Supplies a SamsungPayService by reading a Context from its provider and passing it to the static
 * AppModule.createSamsungPayService. create() returns a new factory each time because the factory
 * carries a provider.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService;

public final class AppModule_ProvideSamsungPayServiceFactory implements Factory<SamsungPayService> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSamsungPayServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SamsungPayService get() {
    // The Context is resolved per call, so each get() may build a service against whatever Context
    // the provider returns then.
    return provideSamsungPayService(contextProvider.get());
  }

  public static AppModule_ProvideSamsungPayServiceFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSamsungPayServiceFactory(contextProvider);
  }

  public static SamsungPayService provideSamsungPayService(Context context) {
    // A null service from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.createSamsungPayService(context));
  }
}
