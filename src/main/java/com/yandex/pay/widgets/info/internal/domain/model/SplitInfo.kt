package com.yandex.pay.widgets.info.internal.domain.model

/**
 * The split plans offered for an amount, with the id of the plan the server marks as default.
 */
internal data class SplitInfo(
    val defaultPlanId: String,
    val plans: List<SplitPlanValues>,
)
