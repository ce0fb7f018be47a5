/*
 * Builds a new identifier provider for Dagger from a single Android Context. get fetches the
 * Context from its provider on each call and passes it to newInstance, which runs the constructor.
 * create only wraps the Context provider and resolves nothing.
 */
package com.yandex.pay.widgets.common.personalization.identificators.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleIdentifierProvider_Factory implements Factory<GoogleIdentifierProvider> {
  private final Provider<Context> contextProvider;

  public GoogleIdentifierProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleIdentifierProvider get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleIdentifierProvider_Factory create(Provider<Context> contextProvider) {
    return new GoogleIdentifierProvider_Factory(contextProvider);
  }

  public static GoogleIdentifierProvider newInstance(Context context) {
    return new GoogleIdentifierProvider(context);
  }
}
