/*
 * Creates UpgradeAndSavePersonalizationTokenUseCase objects whose Context is supplied by the
 * caller at creation time, while coroutine scopes and dispatchers come from injected providers. It
 * does not implement Dagger's Factory interface because its get needs that runtime argument.
 * UpgradeAndSavePersonalizationTokenUseCase_UseCaseFactory_Impl forwards its create calls here.
 */
package com.yandex.pay.domain.usecases;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import javax.inject.Provider;

public final class UpgradeAndSavePersonalizationTokenUseCase_Factory {
  private final Provider<CoroutineScopes> scopesProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public UpgradeAndSavePersonalizationTokenUseCase_Factory(
      Provider<CoroutineScopes> scopesProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    this.scopesProvider = scopesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The given context goes straight into the constructor together with freshly resolved scopes and
   * dispatchers, and a new use case is built on every call.
   */
  public UpgradeAndSavePersonalizationTokenUseCase get(Context context) {
    return newInstance(context, scopesProvider.get(), dispatchersProvider.get());
  }

  public static UpgradeAndSavePersonalizationTokenUseCase_Factory create(
      Provider<CoroutineScopes> scopesProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new UpgradeAndSavePersonalizationTokenUseCase_Factory(scopesProvider, dispatchersProvider);
  }

  public static UpgradeAndSavePersonalizationTokenUseCase newInstance(Context context,
      CoroutineScopes scopes, CoroutineDispatchers dispatchers) {
    return new UpgradeAndSavePersonalizationTokenUseCase(context, scopes, dispatchers);
  }
}
