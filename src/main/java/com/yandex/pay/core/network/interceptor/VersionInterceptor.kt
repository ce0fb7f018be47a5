/*
 * Adds version and platform headers to every outgoing request through OkHttp's interceptor chain.
 */
package com.yandex.pay.core.network.interceptor

import android.content.Context
import com.yandex.pay.core.network.common.Header
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds sdk version to each request
 */
class VersionInterceptor(private val context: Context) : Interceptor {

    /**
     * Read once, when the interceptor is built. A missing version name or any lookup failure
     * leaves an empty header value.
     */
    private val clientVersionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already has one of these
        // headers sends both values.
        val request = chain.request().newBuilder()
            .addHeader(Header.SdkVersion.value, "2.9.0")
            .addHeader(Header.LibVersion.value, "2.9.0")
            .addHeader(Header.AppVersion.value, clientVersionName)
            .addHeader(Header.Platform.value, "android")
            .addHeader(Header.PlatformSdk.value, "android")
            .build()

        return chain.proceed(request)
    }
}
