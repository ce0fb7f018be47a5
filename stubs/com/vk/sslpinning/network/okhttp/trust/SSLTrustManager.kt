// Stand-in for com.vk.sslpinning.network.okhttp.trust.SSLTrustManager of VK's SSL-pinning library,
// which no registry serves: trusts what the platform's trust manager trusts over the store's key
// store (the system's when pinning is off).
package com.vk.sslpinning.network.okhttp.trust

import com.vk.sslpinning.network.okhttp.security.SSLCertificateStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLTrustManager(certificateStore: SSLCertificateStore) : X509TrustManager {

    private val delegate: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(certificateStore.getKeyStore()) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) =
        delegate.checkClientTrusted(chain, authType)

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) =
        delegate.checkServerTrusted(chain, authType)

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
