/*
 * Tokenization support: it is initialized with a Context and starts tokenization from an Activity
 * with a request code. It also returns the wallet id, the secure element id and a Boolean
 * env-token result, each as an RxJava Single.
 */
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationData
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName
import io.reactivex.rxjava3.core.Single

interface SuperappGooglePayTapAndPayBridge {
    fun init(context: Context)
    fun startTokenization(activity: Activity, tokenizationData: VkTokenizationData, requestCode: Int)
    fun getWalletId(): Single<String>
    fun getSecureElementId(): Single<String>
    fun getEnvToken(tokens: Array<String>, networkName: VkTokenizationNetworkName): Single<Boolean>
}
