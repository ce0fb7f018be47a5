package com.yandex.pay.domain.models

import com.yandex.pay.data.network.pay.models.redirect.SimplifiedPaymentStatus

/**
 * Метаинформация о платёжной ссылке
 *
 * @param orderToken       токен заказа
 * @param merchantId       идентификатор мерчанта
 * @param longUrl          исходная ссылка
 * @param returnUrl        ссылка для возврата; может быть null
 * @param orderStatus      статус процесса оплаты
 * @param lastTransactionStatus последний статус операции
 */
internal data class PaymentUrlMetaInfo(
    val orderToken: String,
    val merchantId: String,
    val longUrl: String,
    val returnUrl: String?,
    val orderStatus: SimplifiedPaymentStatus,
    val lastTransactionStatus: SimplifiedPaymentStatus?,
)
