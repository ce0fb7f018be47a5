/*
 * Payment readiness: initialized with a Context and a production flag, with an asynchronous
 * Boolean isReadyToPay check.
 */
package com.vk.superapp.bridges

import android.content.Context
import io.reactivex.rxjava3.core.Single

interface SuperappGooglePayTransactionsBridge {
    fun init(context: Context, isProduction: Boolean)
    fun isReadyToPay(): Single<Boolean>
}
