/*
 * Supplies MetricaImpl instances for Dagger. The factory keeps one provider per constructor
 * argument; get() resolves them all at call time and hands the values to newInstance, which calls
 * the constructor. create() and the public constructor are equivalent ways to build the factory.
 */
package com.yandex.pay.data.metrica;

import android.content.Context;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.analytics.api.RumReporter;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaImpl_Factory implements Factory<MetricaImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<MetricaReporter> metricaReporterProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<RumReporter> rumReporterProvider;

  private final Provider<CoroutineScopes> scopesProvider;

  public MetricaImpl_Factory(Provider<Context> contextProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<MetricaReporter> metricaReporterProvider, Provider<SessionId> sessionIdProvider,
      Provider<RumReporter> rumReporterProvider, Provider<CoroutineScopes> scopesProvider) {
    this.contextProvider = contextProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.metricaReporterProvider = metricaReporterProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.rumReporterProvider = rumReporterProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public MetricaImpl get() {
    // Each call resolves every provider once, in constructor order, and builds a new MetricaImpl;
    // whether the arguments are shared between calls depends on how each provider is scoped, not
    // on this factory.
    return newInstance(contextProvider.get(), merchantDataProvider.get(), metricaReporterProvider.get(), sessionIdProvider.get(), rumReporterProvider.get(), scopesProvider.get());
  }

  public static MetricaImpl_Factory create(Provider<Context> contextProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<MetricaReporter> metricaReporterProvider, Provider<SessionId> sessionIdProvider,
      Provider<RumReporter> rumReporterProvider, Provider<CoroutineScopes> scopesProvider) {
    return new MetricaImpl_Factory(contextProvider, merchantDataProvider, metricaReporterProvider, sessionIdProvider, rumReporterProvider, scopesProvider);
  }

  /**
   * newInstance skips the providers so callers can pass ready values, and it keeps the same
   * argument order as the constructor, so a reordering there must be mirrored here and in get().
   */
  public static MetricaImpl newInstance(Context context, MerchantData merchantData,
      MetricaReporter metricaReporter, SessionId sessionId, RumReporter rumReporter,
      CoroutineScopes scopes) {
    return new MetricaImpl(context, merchantData, metricaReporter, sessionId, rumReporter, scopes);
  }
}
