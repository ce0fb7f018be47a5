/*
 * Drives the cashback dialog from load to result and tracks how long each load took. Loading
 * starts in init and again on each retry. Each run first sets Loading, then combines the fetched
 * cashback amounts with the plus-points gift from remote config into a Ready state, or sets Error.
 * Both outcomes report the elapsed time since the run began to the popup-rendered metric.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.reduce
import com.yandex.pay.core.mvi.components.runIntent
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogViewModel
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfigState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal

internal class CashbackDialogViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val amount: BigDecimal,
    private val cashbackUseCase: GetCashbackUseCase,
    private val remoteConfig: RemoteConfig,
    widgetsMetrica: WidgetsMetrica
) : BaseWidgetsDialogViewModel<CashbackDialogState>(
    storeConfig,
    CashbackDialogState.Loading,
    remoteConfig,
    widgetsMetrica,
    metricaPopupType = "cashback"
) {
    init {
        loadData(amount)
    }

    /**
     * Moves through Loading, then Ready or Error. Resetting to Loading first means a retry from
     * Error shows the loading view again before the new result arrives.
     */
    private fun loadData(amount: BigDecimal) = runIntent {
        val startTime = System.currentTimeMillis()
        reduce { CashbackDialogState.Loading }

        // Expects the remote config to be loaded already, because any other state makes this cast
        // throw.
        val remoteConfigState = remoteConfig.getConfig() as RemoteConfigState.Loaded
        cashbackUseCase.fetchCashback(amount)
            .onSuccess { data ->
                reduce {
                    trackPopupRendered(System.currentTimeMillis() - startTime, isError = false)
                    CashbackDialogState.Ready(
                        plusGiftDays = remoteConfigState.plusPointsGift,
                        cashbackData = CashbackData(
                            totalAmount = data.totalCashbackAmount,
                            cashback = data.cashbackAmount.nullIfZero(),
                            plusCardCashback = data.plusCardAmount.nullIfZero()
                        )
                    )
                }
            }
            .onFailure {
                // On failure the rendered metric is tracked before the state changes. On success
                // it is tracked inside the reduce block.
                trackPopupRendered(System.currentTimeMillis() - startTime, isError = true)
                reduce { CashbackDialogState.Error }
            }
    }

    /**
     * Uses compareTo and not equals so that a zero of any scale counts as zero: BigDecimal("0.00")
     * gives null here, while equals would keep it because its scale differs from ZERO. A null
     * amount leaves that cashback part out of CashbackData.
     */
    private fun BigDecimal.nullIfZero(): BigDecimal? = if (compareTo(BigDecimal.ZERO) != 0) this else null

    @AssistedFactory
    internal interface Factory {
        fun create(
            @Assisted amount: BigDecimal
        ): CashbackDialogViewModel
    }

    /**
     * Runs the base retry handling first and then starts a fresh load for the same amount that was
     * given at creation.
     */
    override fun onRetryClicked() {
        super.onRetryClicked()

        loadData(amount)
    }
}
