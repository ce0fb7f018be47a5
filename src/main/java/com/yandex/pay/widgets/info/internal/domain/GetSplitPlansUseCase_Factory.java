/*
 * Builds GetSplitPlansUseCase from CoroutineDispatchers and WidgetsApi supplied by providers, the
 * same dependency pair as the cashback factory. get() creates a new use case on each call.
 * GetSingleSplitPlanUseCase_Factory can receive this factory's output through its
 * splitPlansUseCaseProvider.
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.widgets.info.internal.network.WidgetsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSplitPlansUseCase_Factory implements Factory<GetSplitPlansUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<WidgetsApi> apiProvider;

  public GetSplitPlansUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<WidgetsApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetSplitPlansUseCase get() {
    // Java evaluates arguments left to right, so the dispatchers are resolved before the API.
    return newGetSplitPlansUseCase(dispatchersProvider.get(), apiProvider.get());
  }

  public static GetSplitPlansUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<WidgetsApi> apiProvider) {
    return new GetSplitPlansUseCase_Factory(dispatchersProvider, apiProvider);
  }

  public static GetSplitPlansUseCase newGetSplitPlansUseCase(CoroutineDispatchers dispatchers,
      WidgetsApi api) {
    return new GetSplitPlansUseCase(dispatchers, api);
  }
}
