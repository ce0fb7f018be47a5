/*
 * Dagger factory for DefaultStoreConfig. It keeps providers for coroutine scopes and dispatchers,
 * and on each get call it reads both and hands them to a new config in that order.
 */
package com.yandex.pay.core.mvi.components;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultStoreConfig_Factory implements Factory<DefaultStoreConfig> {
  private final Provider<CoroutineScopes> scopesProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public DefaultStoreConfig_Factory(Provider<CoroutineScopes> scopesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.scopesProvider = scopesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DefaultStoreConfig get() {
    // Scopes are read before dispatchers, matching the parameter order of newInstance.
    return newInstance(scopesProvider.get(), dispatchersProvider.get());
  }

  public static DefaultStoreConfig_Factory create(Provider<CoroutineScopes> scopesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new DefaultStoreConfig_Factory(scopesProvider, dispatchersProvider);
  }

  /**
   * Same construction as get, but with the values supplied directly instead of through providers.
   */
  public static DefaultStoreConfig newInstance(CoroutineScopes scopes,
      CoroutineDispatchers dispatchers) {
    return new DefaultStoreConfig(scopes, dispatchers);
  }
}
