/*
 * Dagger factory for RedirectionConfigImpl: on every call, get pulls a coroutine scopes object and
 * a redirection config use case from their providers and passes them to a new instance.
 */
package com.yandex.pay;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.domain.usecases.GetRedirectionConfigUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedirectionConfigImpl_Factory implements Factory<RedirectionConfigImpl> {
  private final Provider<CoroutineScopes> scopesProvider;

  private final Provider<GetRedirectionConfigUseCase> useCaseProvider;

  public RedirectionConfigImpl_Factory(Provider<CoroutineScopes> scopesProvider,
      Provider<GetRedirectionConfigUseCase> useCaseProvider) {
    this.scopesProvider = scopesProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RedirectionConfigImpl get() {
    return newInstance(scopesProvider.get(), useCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and resolves nothing yet.
   */
  public static RedirectionConfigImpl_Factory create(Provider<CoroutineScopes> scopesProvider,
      Provider<GetRedirectionConfigUseCase> useCaseProvider) {
    return new RedirectionConfigImpl_Factory(scopesProvider, useCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static RedirectionConfigImpl newInstance(CoroutineScopes scopes,
      GetRedirectionConfigUseCase useCase) {
    return new RedirectionConfigImpl(scopes, useCase);
  }
}
