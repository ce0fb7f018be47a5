/*
 * Gives access to the network key store only when pinning is enabled and returns null otherwise.
 */
package com.vk.sslpinning.network.okhttp.security

open class SSLCertificateStore(
    private val networkKeyStore: SSLKeyStore,
    private val isPinningEnabled: Boolean
) {
    open fun getNetworkKeyStore() = networkKeyStore

    fun getKeyStore() = if (isPinningEnabled) {
        getNetworkKeyStore().getKeyStore()
    } else {
        null
    }
}
