/*
 * Supplies RumReporterImpl objects. Each get() reads a CoroutineDispatchers from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.yandex.pay.data.rum;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RumReporterImpl_Factory implements Factory<RumReporterImpl> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public RumReporterImpl_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RumReporterImpl get() {
    // No instance is kept here, so each call yields a new reporter unless an outer scope caches
    // it.
    return newInstance(dispatchersProvider.get());
  }

  public static RumReporterImpl_Factory create(Provider<CoroutineDispatchers> dispatchersProvider) {
    return new RumReporterImpl_Factory(dispatchersProvider);
  }

  public static RumReporterImpl newInstance(CoroutineDispatchers dispatchers) {
    return new RumReporterImpl(dispatchers);
  }
}
