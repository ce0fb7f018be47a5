/*
 * Dagger factory that builds IdentifiersRepositoryImpl from a Set and a CoroutineDispatchers, both
 * taken from providers. get asks both providers on every call and constructs a new repository
 * through newInstance; create and the constructor only store the providers.
 */
package com.yandex.pay.widgets.common.personalization.identificators;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class IdentifiersRepositoryImpl_Factory implements Factory<IdentifiersRepositoryImpl> {
  private final Provider<Set> setProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public IdentifiersRepositoryImpl_Factory(
      Provider<Set> setProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.setProvider = setProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public IdentifiersRepositoryImpl get() {
    return newInstance(setProvider.get(), dispatchersProvider.get());
  }

  public static IdentifiersRepositoryImpl_Factory create(
      Provider<Set> setProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new IdentifiersRepositoryImpl_Factory(setProvider, dispatchersProvider);
  }

  public static IdentifiersRepositoryImpl newInstance(
      Set setProvider, CoroutineDispatchers dispatchers) {
    return new IdentifiersRepositoryImpl(setProvider, dispatchers);
  }
}
