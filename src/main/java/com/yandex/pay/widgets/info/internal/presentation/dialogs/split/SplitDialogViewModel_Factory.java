/*
 * Makes SplitDialogViewModel instances from five injected dependencies and two values known only
 * at call time: an amount and a selected number of plan months. The constructor only stores the
 * providers. Each get() call draws a store config, single-plan use case, credit-limit use case,
 * remote config and metrics object. It passes them to newInstance() together with the two runtime
 * values, which take the second and third parameter slots. SplitDialogViewModel_Factory_Impl
 * exposes get() through the view model's own Factory interface, and that interface is how callers
 * reach this class.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase;
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase;
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica;
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig;

import java.math.BigDecimal;

import javax.inject.Provider;

public final class SplitDialogViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetSingleSplitPlanUseCase> getSingleSplitPlanUseCaseProvider;

  private final Provider<GetCredLimUseCase> getCredLimUseCaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<WidgetsMetrica> widgetsMetricaProvider;

  public SplitDialogViewModel_Factory(Provider<StoreConfig> storeConfigProvider, Provider<GetSingleSplitPlanUseCase> getSingleSplitPlanUseCaseProvider, Provider<GetCredLimUseCase> getCredLimUseCaseProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<WidgetsMetrica> widgetsMetricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.getSingleSplitPlanUseCaseProvider = getSingleSplitPlanUseCaseProvider;
    this.getCredLimUseCaseProvider = getCredLimUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.widgetsMetricaProvider = widgetsMetricaProvider;
  }

  /**
   * selectedSplitPlanMonths is a boxed Integer, so null can reach the view model; this factory
   * passes it on as it is.
   */
  public SplitDialogViewModel get(BigDecimal amount, Integer selectedSplitPlanMonths) {
    return newInstance(storeConfigProvider.get(), amount, selectedSplitPlanMonths, getSingleSplitPlanUseCaseProvider.get(), getCredLimUseCaseProvider.get(), remoteConfigProvider.get(), widgetsMetricaProvider.get());
  }

  public static SplitDialogViewModel_Factory create(Provider<StoreConfig> storeConfigProvider, Provider<GetSingleSplitPlanUseCase> getSingleSplitPlanUseCaseProvider, Provider<GetCredLimUseCase> getCredLimUseCaseProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<WidgetsMetrica> widgetsMetricaProvider) {
    return new SplitDialogViewModel_Factory(storeConfigProvider, getSingleSplitPlanUseCaseProvider, getCredLimUseCaseProvider, remoteConfigProvider, widgetsMetricaProvider);
  }

  /**
   * Arguments go to the constructor positionally in this order, so a change to the view model's
   * parameters must be mirrored here and in get(). All seven parameter types differ, so the
   * compiler rejects any misordering.
   */
  public static SplitDialogViewModel newInstance(StoreConfig storeConfig, BigDecimal amount, Integer selectedSplitPlanMonths, GetSingleSplitPlanUseCase getSingleSplitPlanUseCase, GetCredLimUseCase getCredLimUseCase, RemoteConfig remoteConfig, WidgetsMetrica widgetsMetrica) {
    return new SplitDialogViewModel(storeConfig, amount, selectedSplitPlanMonths, getSingleSplitPlanUseCase, getCredLimUseCase, remoteConfig, widgetsMetrica);
  }
}
