/*
 * A trust manager that can also supply an SSL socket factory.
 */
package com.vk.sslpinning

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

interface SSLFactoryProvider : X509TrustManager {
    fun getSslSocketFactory(): SSLSocketFactory
}
