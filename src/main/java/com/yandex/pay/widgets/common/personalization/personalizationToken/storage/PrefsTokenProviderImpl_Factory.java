/*
 * Dagger factory for PrefsTokenProviderImpl, which depends on an Android Context and a
 * CoroutineDispatchers. The two providers are stored at construction and queried only inside get,
 * Context first and dispatchers second. Each get call builds a new token provider through
 * newInstance.
 */
package com.yandex.pay.widgets.common.personalization.personalizationToken.storage;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsTokenProviderImpl_Factory implements Factory<PrefsTokenProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public PrefsTokenProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PrefsTokenProviderImpl get() {
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static PrefsTokenProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new PrefsTokenProviderImpl_Factory(contextProvider, dispatchersProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static PrefsTokenProviderImpl newInstance(Context context,
      CoroutineDispatchers dispatchers) {
    return new PrefsTokenProviderImpl(context, dispatchers);
  }
}
