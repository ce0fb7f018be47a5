/*
 * Chooses one split plan for an amount on the io dispatcher. It loads every plan through
 * GetSplitPlansUseCase, then prefers a plan whose month count equals preferredMonths. Failing
 * that, it takes the plan with the response's default id, then a plan whose sum equals the amount.
 * A successful null means no plan matched; failures stay inside the Result.
 */
package com.yandex.pay.widgets.info.internal.domain

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import java.math.BigDecimal
import kotlinx.coroutines.withContext

internal class GetSingleSplitPlanUseCase(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val getSplitPlansUseCase: GetSplitPlansUseCase,
) {

    suspend fun getSingleSplitPlan(
        amount: BigDecimal,
        preferredMonths: Int?
    ): Result<SplitPlanValues?> = withContext(coroutineDispatchers.io) {
        getSplitPlansUseCase.getSplitPlans(amount).mapCatching { info ->
            if (preferredMonths != null) {
                val preferred = info.plans.firstOrNull { plan ->
                    plan.months == preferredMonths
                }
                // If no plan has the preferred month count, selection falls through to the
                // default-plan rule instead of returning null.
                if (preferred != null) {
                    return@mapCatching preferred
                }
            }

            // compareTo ignores scale, so an amount of 100 matches a sum of 100.00.
            info.plans.find { plan -> plan.id == info.defaultPlanId }
                ?: info.plans.find { plan -> plan.sum.compareTo(amount) == 0 }
        }
    }
}
