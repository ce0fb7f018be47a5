/*
 * Supplies a YandexPayService by taking a Context from its provider and handing it to the static
 * AppModule.createYandexPayService. The factory keeps a provider, so it is not shared and each
 * create() makes a new one.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService;

public final class AppModule_ProvideYandexPayServiceFactory implements Factory<YandexPayService> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideYandexPayServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YandexPayService get() {
    // The Context is fetched only at get() time, not when the factory is constructed.
    return provideYandexPayService(contextProvider.get());
  }

  public static AppModule_ProvideYandexPayServiceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideYandexPayServiceFactory(contextProvider);
  }

  public static YandexPayService provideYandexPayService(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.createYandexPayService(context));
  }
}
