/*
 * Turns a result URI into a payment outcome using its result, orderId and metadata query
 * parameters.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.net.Uri
import com.yandex.pay.Metadata
import com.yandex.pay.OrderId
import com.yandex.pay.YPayResult

internal object UriResultParser {
    fun parseResult(data: Uri): YPayResult {
        val metadata = data.getQueryParameter("metadata")?.let { Metadata(it) }

        // A missing or unknown result value gives a failure; metadata is attached to every outcome
        // except cancellation.
        return when (data.getQueryParameter("result")) {
            "failure", "error" -> YPayResult.Failure("transaction error", metadata)
            "cancel", "abort" -> YPayResult.Cancelled
            "success" -> {
                // A success without an orderId becomes a failure.
                data.getQueryParameter("orderId")?.let {
                    YPayResult.Success(
                        OrderId(it),
                        metadata
                    )
                } ?: YPayResult.Failure("failed to parse order ID", metadata)
            }
            else -> YPayResult.Failure("incorrect payment url", metadata)
        }
    }
}
