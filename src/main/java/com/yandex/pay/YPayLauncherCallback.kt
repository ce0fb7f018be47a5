package com.yandex.pay

/**
 * Payment callback.
 *
 * Receives the result of the payment flow started via [YPayLauncher].
 */
interface YPayLauncherCallback {

    /**
     * @param yPayResult: [YPayResult].
     */
    fun onResult(yPayResult: YPayResult)
}
