// Stand-in for VK SuperApp Kit's silent-auth info providers (SilentAuthInfoProvider,
// CachedSilentAuthInfoProvider, VkSilentAuthInfoProvider.SilentAuthResult), which no registry serves:
// the members the carried silent-auth code calls; no VK app is asked here, so none gives an account.
package com.vk.silentauth.client

import com.vk.silentauth.SilentAuthInfo
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.Executor

interface SilentAuthInfoProvider {
    val deadlineTimeout: Long

    fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo>

    fun release()
}

interface CachedSilentAuthInfoProvider : SilentAuthInfoProvider {
    fun originalProvider(): SilentAuthInfoProvider

    fun cachedSilentAuthInfo(): List<SilentAuthInfo>?

    fun clearCache()

    val isStale: Boolean get() = false

    fun loadAsync(timeout: Long, executor: Executor, callback: ((Boolean) -> Unit)?): Disposable
}

interface VkSilentAuthInfoProvider {
    class SilentAuthResult(
        val silentAuthInfos: List<SilentAuthInfo>,
        val error: Throwable? = null
    )
}
