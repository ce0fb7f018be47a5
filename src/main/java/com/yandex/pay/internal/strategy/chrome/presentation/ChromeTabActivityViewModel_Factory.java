/*
 * Builds ChromeTabActivityViewModel instances that need a SavedStateHandle known only when the
 * view model is created. The remaining dependencies are a redirect-id use case, a payment-URL
 * polling use case and a Metrica reporter, each drawn from a provider.
 * ChromeTabActivityViewModel_Factory_Impl calls get with the handle. Each call resolves all three
 * providers afresh and returns a new view model, so every view model carries its own handle.
 */
package com.yandex.pay.internal.strategy.chrome.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.domain.usecases.CreateRedirectIdUseCase;
import com.yandex.pay.domain.usecases.PollPaymentUrlMetaInfoUseCase;

import javax.inject.Provider;

public final class ChromeTabActivityViewModel_Factory {
  private final Provider<CreateRedirectIdUseCase> redirectIdUseCaseProvider;

  private final Provider<PollPaymentUrlMetaInfoUseCase> pollUrlUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public ChromeTabActivityViewModel_Factory(
      Provider<CreateRedirectIdUseCase> redirectIdUseCaseProvider,
      Provider<PollPaymentUrlMetaInfoUseCase> pollUrlUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.redirectIdUseCaseProvider = redirectIdUseCaseProvider;
    this.pollUrlUseCaseProvider = pollUrlUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  /**
   * Whether two view models share the same use case objects depends on the scoping of the
   * providers passed in; the use-case factories alone build a new instance per get.
   */
  public ChromeTabActivityViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, redirectIdUseCaseProvider.get(), pollUrlUseCaseProvider.get(), metricaProvider.get());
  }

  public static ChromeTabActivityViewModel_Factory create(
      Provider<CreateRedirectIdUseCase> redirectIdUseCaseProvider,
      Provider<PollPaymentUrlMetaInfoUseCase> pollUrlUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new ChromeTabActivityViewModel_Factory(redirectIdUseCaseProvider, pollUrlUseCaseProvider, metricaProvider);
  }

  /**
   * Arguments are passed through in constructor order: the handle first, then the redirect-id use
   * case, the polling use case and Metrica.
   */
  public static ChromeTabActivityViewModel newInstance(SavedStateHandle savedStateHandle,
      CreateRedirectIdUseCase redirectIdUseCase,
      PollPaymentUrlMetaInfoUseCase pollUrlUseCase, Metrica metrica) {
    return new ChromeTabActivityViewModel(savedStateHandle, redirectIdUseCase, pollUrlUseCase, metrica);
  }
}
