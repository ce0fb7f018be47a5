/*
 * Dagger factory for PayContractEventsReporter. The three providers are stored at construction and
 * only read inside get, which builds a new reporter on each call from the api, metrica and scopes
 * they supply.
 */
package com.yandex.pay;

import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.data.network.pay.PayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayContractEventsReporter_Factory implements Factory<PayContractEventsReporter> {
  private final Provider<PayApi> apiProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<CoroutineScopes> scopesProvider;

  public PayContractEventsReporter_Factory(Provider<PayApi> apiProvider,
      Provider<Metrica> metricaProvider, Provider<CoroutineScopes> scopesProvider) {
    this.apiProvider = apiProvider;
    this.metricaProvider = metricaProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public PayContractEventsReporter get() {
    // Values are pulled from the providers at call time, in the same order the constructor takes
    // them.
    return newInstance(apiProvider.get(), metricaProvider.get(), scopesProvider.get());
  }

  public static PayContractEventsReporter_Factory create(Provider<PayApi> apiProvider,
      Provider<Metrica> metricaProvider, Provider<CoroutineScopes> scopesProvider) {
    return new PayContractEventsReporter_Factory(apiProvider, metricaProvider, scopesProvider);
  }

  /**
   * Builds a reporter straight from ready values, without going through any provider.
   */
  public static PayContractEventsReporter newInstance(PayApi api, Metrica metrica,
      CoroutineScopes scopes) {
    return new PayContractEventsReporter(api, metrica, scopes);
  }
}
