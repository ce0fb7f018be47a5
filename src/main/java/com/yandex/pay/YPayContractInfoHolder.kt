package com.yandex.pay

/**
 * Internal API for passing [YPayContractParams] to the payment flow.
 */
interface YPayContractInfoHolder {

    /**
     * Null until params are set for a flow, and after clear().
     */
    var params: YPayContractParams?

    fun clear()
}
