/*
 * Loads the data for the split dialog and publishes it as state that moves from Loading to Ready
 * or Error. Loading starts as soon as the view model is created and runs again on retry, with the
 * same amount and month count each time. Each finished load reports the time it took and whether
 * it failed through the base class's popup-render tracking.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split

import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.reduce
import com.yandex.pay.core.mvi.components.runIntent
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogViewModel
import com.yandex.pay.widgets.info.internal.remoteconfig.RemoteConfig
import java.math.BigDecimal

internal class SplitDialogViewModel(
    storeConfig: StoreConfig,
    private val amount: BigDecimal,
    private val selectedSplitPlanMonths: Int?,
    private val getSingleSplitPlanUseCase: GetSingleSplitPlanUseCase,
    private val getCredLimUseCase: GetCredLimUseCase,
    remoteConfig: RemoteConfig,
    widgetsMetrica: WidgetsMetrica,
) : BaseWidgetsDialogViewModel<SplitDialogState>(
    storeConfig = storeConfig,
    initialState = SplitDialogState.Loading,
    remoteConfig = remoteConfig,
    widgetsMetrica = widgetsMetrica,
    metricaPopupType = "split"
) {

    init {
        loadData(amount, selectedSplitPlanMonths)
    }

    /**
     * The state is set back to Loading first so that a retry after an error shows loading again.
     * The plan and the credit-limit dates are fetched one after the other, and the credit-limit
     * fetch runs even when the plan fails. The measured time covers both fetches.
     */
    private fun loadData(amount: BigDecimal, selectedSplitPlanMonths: Int?) = runIntent {
        val startTime = System.currentTimeMillis()
        reduce { SplitDialogState.Loading }
        val splitPlanResult: Result<SplitPlanValues?> =
            getSingleSplitPlanUseCase.getSingleSplitPlan(amount, selectedSplitPlanMonths)
        val credLimDates = getCredLimUseCase.fetchCredLim()
        // A successful result holding a null plan is still reported and shown as an error. Only a
        // non-null plan reaches Ready.
        if (splitPlanResult.isSuccess) {
            val splitPlan = splitPlanResult.getOrNull()
            trackPopupRendered(
                timeTaken = System.currentTimeMillis() - startTime,
                isError = splitPlan == null
            )
            reduce {
                splitPlan?.let {
                    SplitDialogState.Ready(splitData = it, credLimDates = credLimDates)
                } ?: SplitDialogState.Error
            }
        }
        // A Result is either a success or a failure, so exactly one of these two branches runs on
        // each load.
        if (splitPlanResult.isFailure) {
            trackPopupRendered(timeTaken = System.currentTimeMillis() - startTime, isError = true)
            reduce { SplitDialogState.Error }
        }
    }

    /**
     * The retry reuses the values passed to the constructor, so it asks for the same plan again.
     */
    override fun onRetryClicked() {
        super.onRetryClicked()
        loadData(amount = amount, selectedSplitPlanMonths = selectedSplitPlanMonths)
    }

    interface Factory {
        fun create(amount: BigDecimal, selectedSplitPlanMonths: Int?): SplitDialogViewModel
    }
}
