/*
 * Constructs GetCashbackUseCase objects for injection from the CoroutineDispatchers and WidgetsApi
 * that the two providers supply. Unlike the module factories, it calls the use case constructor
 * directly and applies no null check, because a constructor cannot return null. Each get() builds
 * a new use case from new provider results.
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCashbackUseCase_Factory implements Factory<GetCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<WidgetsApi> apiProvider;

  public GetCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<WidgetsApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetCashbackUseCase get() {
    return newGetCashbackUseCase(dispatchersProvider.get(), apiProvider.get());
  }

  public static GetCashbackUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<WidgetsApi> apiProvider) {
    return new GetCashbackUseCase_Factory(dispatchersProvider, apiProvider);
  }

  public static GetCashbackUseCase newGetCashbackUseCase(CoroutineDispatchers dispatchers,
      WidgetsApi api) {
    return new GetCashbackUseCase(dispatchers, api);
  }
}
