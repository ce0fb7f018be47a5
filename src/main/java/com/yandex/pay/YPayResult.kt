package com.yandex.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Result of the payment flow launched via [YPayLauncher].
 */
sealed interface YPayResult : Parcelable {

    /**
     * Payment was successfully completed.
     *
     * @param orderId: unique identifier of the order that has been paid by the user.
     */
    @Parcelize
    data class Success(
        val orderId: OrderId,
        val metadata: Metadata? = null,
    ) : YPayResult

    /**
     * Payment flow was closed without completion.
     */
    @Parcelize
    data object Cancelled : YPayResult

    /**
     * Payment flow was finished abnormally.
     */
    @Parcelize
    data class Failure(
        val errorMsg: String,
        val metadata: Metadata? = null,
    ) : YPayResult
}
