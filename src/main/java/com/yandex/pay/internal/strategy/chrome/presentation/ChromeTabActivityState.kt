/*
 * Steps of the flow: awaiting a redirect id, then the redirect app, then the payment result, and
 * finally holding the YPayResult.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import com.yandex.pay.YPayResult

internal sealed interface ChromeTabActivityState {
    data object WaitRedirectId : ChromeTabActivityState

    data object WaitRedirectApp : ChromeTabActivityState

    data object WaitPaymentResult : ChromeTabActivityState

    @JvmInline
    value class ReturnResult(val result: YPayResult) : ChromeTabActivityState
}
