/*
 * Makes CashbackDialogViewModel instances that combine injected dependencies with an amount known
 * only at call time. The constructor stores four providers. On each get(amount) call it draws a
 * store config, cashback use case, remote config and metrics object from them. It passes these to
 * newInstance() with the amount placed second, and newInstance() calls the view model's
 * constructor. This class does not implement Dagger's Factory itself.
 * CashbackDialogViewModel_Factory_Impl puts it behind the view model's own Factory interface.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;

import java.math.BigDecimal;

import javax.inject.Provider;

public final class CashbackDialogViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetCashbackUseCase> cashbackUseCaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<WidgetsMetrica> widgetsMetricaProvider;

  public CashbackDialogViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<GetCashbackUseCase> cashbackUseCaseProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<WidgetsMetrica> widgetsMetricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cashbackUseCaseProvider = cashbackUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.widgetsMetricaProvider = widgetsMetricaProvider;
  }

  /**
   * The amount goes through unchanged, with no null or range check on this path.
   */
  public CashbackDialogViewModel get(BigDecimal amount) {
    return newInstance(storeConfigProvider.get(), amount, cashbackUseCaseProvider.get(), remoteConfigProvider.get(), widgetsMetricaProvider.get());
  }

  public static CashbackDialogViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<GetCashbackUseCase> cashbackUseCaseProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<WidgetsMetrica> widgetsMetricaProvider) {
    return new CashbackDialogViewModel_Factory(storeConfigProvider, cashbackUseCaseProvider, remoteConfigProvider, widgetsMetricaProvider);
  }

  /**
   * Arguments reach the constructor in this exact order, so a change to the view model's parameter
   * list has to be mirrored here and in get().
   */
  public static CashbackDialogViewModel newInstance(StoreConfig storeConfig, BigDecimal amount, GetCashbackUseCase cashbackUseCase, RemoteConfig remoteConfig, WidgetsMetrica widgetsMetrica) {
    return new CashbackDialogViewModel(storeConfig, amount, cashbackUseCase, remoteConfig, widgetsMetrica);
  }
}
