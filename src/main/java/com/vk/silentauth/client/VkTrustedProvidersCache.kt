/*
 * Keeps the silent-auth providers fetched from the backend in memory and always appends a fixed
 * built-in list to them. getProviders either blocks on a network fetch (when allowed and nothing
 * is cached) or returns what is cached, while prefetch starts the same fetch without blocking so a
 * later call can reuse the result. A failed fetch yields an empty list and leaves the cache null,
 * so the next fetch retries.
 */
package com.vk.silentauth.client

import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider
import com.vk.superapp.bridges.apiBridge
import io.reactivex.rxjava3.core.Single

internal object VkTrustedProvidersCache {

    /**
     * Null means no fetch has succeeded yet; an empty list returned by the backend still counts as
     * cached and stops further requests.
     */
    private var cachedProviders: List<VkAuthSilentAuthProvider>? = null

    private val trustedProviders = listOf(
        VkAuthSilentAuthProvider(
            "com.vkontakte.android",
            "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f", 3
        ),
        VkAuthSilentAuthProvider(
            "com.vkontakte.android",
            "86259288a43f6c409a922bc3ce40ba08085bbadb", 3
        ),
        VkAuthSilentAuthProvider(
            "com.vk.im",
            "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f", 2
        ),
        VkAuthSilentAuthProvider(
            "com.vk.im",
            "86259288a43f6c409a922bc3ce40ba08085bbadb", 2
        ),
        VkAuthSilentAuthProvider(
            "com.vk.calls",
            "48761eef50ee53afc4cc9c5f10e6bde7f8f5b82f", 1
        ),
        VkAuthSilentAuthProvider(
            "com.vk.calls",
            "86259288a43f6c409a922bc3ce40ba08085bbadb", 1
        )
    )

    private fun getSilentAuthProvidersSingle(): Single<List<VkAuthSilentAuthProvider>> {
        // doOnSuccess sits before onErrorReturn, so the empty fallback list on error is never
        // stored.
        return apiBridge.getVkAuthApi().getSilentAuthProviders()
            .doOnSuccess { storeProviders(it) }
            .onErrorReturn { emptyList<VkAuthSilentAuthProvider>() }
    }

    private fun storeProviders(providers: List<VkAuthSilentAuthProvider>) {
        cachedProviders = providers
    }

    private fun ignoreResult(list: List<VkAuthSilentAuthProvider>) {
    }

    private fun ignoreError(e: Throwable) {
    }

    /**
     * Example: with nothing cached and canBeRequested false, only the six built-in entries are
     * returned.
     */
    fun getProviders(canBeRequested: Boolean): List<VkAuthSilentAuthProvider> {
        return if (canBeRequested && cachedProviders == null) {
            // blockingGet waits on the calling thread until the request succeeds or fails.
            getSilentAuthProvidersSingle().blockingGet() + trustedProviders
        } else {
            (cachedProviders ?: emptyList()) + trustedProviders
        }
    }

    fun prefetch() {
        if (cachedProviders == null)
            getSilentAuthProvidersSingle().subscribe(this::ignoreResult, this::ignoreError)
    }
}
