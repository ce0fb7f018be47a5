/*
 * Creates GetSingleSplitPlanUseCase, which depends on CoroutineDispatchers and on another use
 * case, GetSplitPlansUseCase. get() resolves both providers and passes them to the constructor.
 * The GetSplitPlansUseCase instance therefore comes from whichever provider was supplied, for
 * example one built by GetSplitPlansUseCase_Factory.create.
 */
package com.yandex.pay.widgets.info.internal.domain;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSingleSplitPlanUseCase_Factory implements Factory<GetSingleSplitPlanUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * This provider is resolved on every get() call, so with an unscoped
   * GetSplitPlansUseCase_Factory each new GetSingleSplitPlanUseCase receives its own
   * GetSplitPlansUseCase.
   */
  private final Provider<GetSplitPlansUseCase> splitPlansUseCaseProvider;

  public GetSingleSplitPlanUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetSplitPlansUseCase> splitPlansUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.splitPlansUseCaseProvider = splitPlansUseCaseProvider;
  }

  @Override
  public GetSingleSplitPlanUseCase get() {
    return newGetSingleSplitPlanUseCase(dispatchersProvider.get(), splitPlansUseCaseProvider.get());
  }

  public static GetSingleSplitPlanUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetSplitPlansUseCase> splitPlansUseCaseProvider) {
    return new GetSingleSplitPlanUseCase_Factory(dispatchersProvider, splitPlansUseCaseProvider);
  }

  public static GetSingleSplitPlanUseCase newGetSingleSplitPlanUseCase(
      CoroutineDispatchers dispatchers, GetSplitPlansUseCase splitPlansUseCase) {
    return new GetSingleSplitPlanUseCase(dispatchers, splitPlansUseCase);
  }
}
