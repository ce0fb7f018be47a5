package com.yandex.pay

import androidx.lifecycle.ViewModel

/**
 * Holds [YPayContractParams] in memory for the payment flow.
 */
class YPayLauncherViewModel : ViewModel(), YPayContractInfoHolder {

    /**
     * Volatile makes a write on one thread visible to reads on other threads.
     */
    @Volatile
    override var params: YPayContractParams? = null

    override fun clear() {
        params = null
    }
}
