/*
 * Converts the public cashback badge colour and variant into the request-model enums of the same
 * names, one constant to one; the request types are imported under Network aliases because their
 * simple names clash with the public ones.
 */
package com.yandex.pay.widgets.badge.internal.network.mapping

import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeColor
import com.yandex.pay.widgets.badge.api.model.renderdata.CashbackBadgeVariant
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackBadgeColor as NetworkCashbackBadgeColor
import com.yandex.pay.widgets.badge.internal.network.requests.badge.model.CashbackBadgeVariant as NetworkCashbackBadgeVariant

/**
 * The when has no else branch, so a new public colour fails compilation until it is mapped here.
 */
internal fun CashbackBadgeColor.toNetworkCashbackColor(): NetworkCashbackBadgeColor = when (this) {
    CashbackBadgeColor.PRIMARY -> NetworkCashbackBadgeColor.PRIMARY
    CashbackBadgeColor.GREY -> NetworkCashbackBadgeColor.GREY
    CashbackBadgeColor.TRANSPARENT -> NetworkCashbackBadgeColor.TRANSPARENT
}

internal fun CashbackBadgeVariant.toNetworkCashbackVariant(): NetworkCashbackBadgeVariant = when (this) {
    CashbackBadgeVariant.SIMPLE -> NetworkCashbackBadgeVariant.SIMPLE
    CashbackBadgeVariant.DETAILED -> NetworkCashbackBadgeVariant.DETAILED
}
