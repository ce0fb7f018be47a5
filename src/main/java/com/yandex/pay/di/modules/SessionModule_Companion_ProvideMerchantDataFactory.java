/*
 * Supplies the MerchantData taken from BaseConfig. get() reads the config from its provider on
 * each call and passes it to provideMerchantData, which forwards it to
 * SessionModule.Companion.provideMerchantData.
 */
package com.yandex.pay.di.modules;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.models.config.BaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvideMerchantDataFactory implements Factory<MerchantData> {
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideMerchantDataFactory(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public MerchantData get() {
    return provideMerchantData(configProvider.get());
  }

  public static SessionModule_Companion_ProvideMerchantDataFactory create(
      Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideMerchantDataFactory(configProvider);
  }

  public static MerchantData provideMerchantData(BaseConfig config) {
    // A null return from the module method fails here with NullPointerException, instead of
    // reaching consumers that expect MerchantData.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideMerchantData(config));
  }
}
