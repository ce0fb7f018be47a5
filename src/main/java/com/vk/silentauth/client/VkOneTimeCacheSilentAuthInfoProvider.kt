/*
 * Wraps another silent-auth info provider and keeps one list of its results in memory. loadAsync
 * fetches from the wrapped provider on the given executor and stores the list, or null on any
 * failure. It then reports on the main thread whether the list was non-empty. getSilentAuthInfos
 * returns the stored list, even an empty one, without asking the wrapped provider again until
 * clearCache resets it. Timeouts, deadlines and release go straight to the wrapped provider.
 */
package com.vk.silentauth.client

import android.os.Handler
import android.os.Looper

import com.vk.silentauth.SilentAuthInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.Executor

internal class VkOneTimeCacheSilentAuthInfoProvider(
    private val original: SilentAuthInfoProvider
) : CachedSilentAuthInfoProvider {
    /**
     * Written on the executor thread and read from callers' threads, so it is volatile.
     */
    @Volatile
    private var cachedInfo: List<SilentAuthInfo>? = null
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    override fun originalProvider(): SilentAuthInfoProvider = original

    override val deadlineTimeout: Long
        get() = originalProvider().deadlineTimeout

    override fun cachedSilentAuthInfo(): List<SilentAuthInfo>? = cachedInfo

    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> {
        cachedInfo?.let { return it }
        return originalProvider().getSilentAuthInfos(timeout)
    }

    override fun clearCache() {
        cachedInfo = null
    }

    override val isStale: Boolean
        get() = cachedInfo?.isNotEmpty() == true || super.isStale

    override fun release() {
        originalProvider().release()
    }

    override fun loadAsync(timeout: Long, executor: Executor, callback: ((Boolean) -> Unit)?): Disposable {
        return Observable.fromCallable { loadAndCache(this, timeout) }
            .subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { notifyCallback(callback, it) }
    }

    // Any failure while loading leaves the cache empty.
    private fun loadAndCache(provider: VkOneTimeCacheSilentAuthInfoProvider, timeout: Long): Boolean {
        val info = try {
            provider.originalProvider().getSilentAuthInfos(timeout)
        } catch (e: Throwable) {
            null
        }
        provider.cachedInfo = info
        return info != null && info.isNotEmpty()
    }

    private fun notifyCallback(callback: ((Boolean) -> Unit)?, result: Boolean) {
        callback?.invoke(result)
    }
}
