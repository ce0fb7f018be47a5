// Stand-in for com.vk.sslpinning.network.okhttp.security.SSLKeyStore of VK's SSL-pinning library,
// which no registry serves: the source of the pinned certificates' key store.
package com.vk.sslpinning.network.okhttp.security

import java.security.KeyStore

interface SSLKeyStore {
    fun getKeyStore(): KeyStore?
}
