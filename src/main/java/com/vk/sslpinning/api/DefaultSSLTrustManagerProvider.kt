/*
 * Hands out SSLTrustManager instances over the configured store, either one shared instance or a
 * new one per call.
 */
package com.vk.sslpinning.api

import com.vk.sslpinning.network.okhttp.security.SSLCertificateStore
import com.vk.sslpinning.network.okhttp.trust.SSLTrustManager

@Suppress("unused")
class DefaultSSLTrustManagerProvider {
    private lateinit var certificateStore: SSLCertificateStore
    private var reuseSslSocketFactory: Boolean = false
    /**
     * Created on first use with the store set at that moment; later configure calls do not replace
     * it.
     */
    private val trustManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SSLTrustManager(certificateStore)
    }

    /**
     * Must be called before getTrustManager, or reading the uninitialized store throws.
     */
    fun configure(store: SSLCertificateStore, reuseSslSocketFactory: Boolean) {
        certificateStore = store
        this.reuseSslSocketFactory = reuseSslSocketFactory
    }

    internal fun getTrustManager() = if (reuseSslSocketFactory) {
        trustManagerLazy.value
    } else {
        SSLTrustManager(certificateStore)
    }
}
