/*
 * Builds DefaultCoroutineScopes for Dagger from a CoroutineDispatchers provider: each get() asks
 * the provider for dispatchers at that moment and hands them to the constructor through
 * newInstance.
 */
package com.yandex.pay.core.utils.coroutines;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCoroutineScopes_Factory implements Factory<DefaultCoroutineScopes> {
  private final Provider<CoroutineDispatchers> provider;

  public DefaultCoroutineScopes_Factory(Provider<CoroutineDispatchers> provider) {
    this.provider = provider;
  }

  @Override
  public DefaultCoroutineScopes get() {
    return newInstance(provider.get());
  }

  /**
   * Each call returns a new factory bound to the given provider, not a shared instance.
   */
  public static DefaultCoroutineScopes_Factory create(Provider<CoroutineDispatchers> provider) {
    return new DefaultCoroutineScopes_Factory(provider);
  }

  public static DefaultCoroutineScopes newInstance(CoroutineDispatchers dispatchers) {
    return new DefaultCoroutineScopes(dispatchers);
  }
}
