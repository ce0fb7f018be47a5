/*
 * Adapts an LRU store keyed by app id to AppsCacheStorage; the store, not this class, reports
 * puts, removals and evictions to the listener.
 */
package com.vk.superapp.browser.internal.cache

import com.vk.superapp.browser.internal.cache.contract.AppsCacheChangeListener
import com.vk.superapp.browser.internal.cache.contract.AppsCacheStorage

internal class AppsLruCache(
    cacheSize: Int,
    cacheChangeListener: AppsCacheChangeListener,
) : AppsCacheStorage {

    private val cache = AppsLruCacheStore(cacheSize, cacheChangeListener)

    override fun replaceEntry(
        appId: Long,
        entry: AppCache,
    ): AppCache? {
        // Reads the old entry before put so that it can be returned; in androidx LruCache this
        // read also marks the entry as recently used.
        val prevEntry = cache[appId]
        cache.put(appId, entry)
        return prevEntry
    }

    override fun removeEntry(appId: Long): AppCache? = cache.remove(appId)

    override fun getEntry(appId: Long): AppCache? = cache[appId]

}
