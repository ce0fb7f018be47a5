/*
 * Dagger factory that creates OpenIdProvider from an Android Context. create and the constructor
 * only store the Context provider. get reads it on each call and returns a new OpenIdProvider
 * built by newInstance, which callers may also use directly when they already have a Context.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenIdProvider_Factory implements Factory<OpenIdProvider> {
  private final Provider<Context> contextProvider;

  public OpenIdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OpenIdProvider get() {
    return newInstance(contextProvider.get());
  }

  public static OpenIdProvider_Factory create(Provider<Context> contextProvider) {
    return new OpenIdProvider_Factory(contextProvider);
  }

  public static OpenIdProvider newInstance(Context context) {
    return new OpenIdProvider(context);
  }
}
