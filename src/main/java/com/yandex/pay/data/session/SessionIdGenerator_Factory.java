/*
 * Provides SessionIdGenerator objects built from MerchantData. get() fetches that data from the
 * stored provider on each call and forwards it to the constructor via newInstance.
 */
package com.yandex.pay.data.session;

import com.yandex.pay.base.api.MerchantData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionIdGenerator_Factory implements Factory<SessionIdGenerator> {
  private final Provider<MerchantData> dataProvider;

  public SessionIdGenerator_Factory(Provider<MerchantData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public SessionIdGenerator get() {
    return newInstance(dataProvider.get());
  }

  public static SessionIdGenerator_Factory create(Provider<MerchantData> dataProvider) {
    return new SessionIdGenerator_Factory(dataProvider);
  }

  /**
   * Builds a generator straight from MerchantData already in hand, without going through a
   * provider.
   */
  public static SessionIdGenerator newInstance(MerchantData data) {
    return new SessionIdGenerator(data);
  }
}
