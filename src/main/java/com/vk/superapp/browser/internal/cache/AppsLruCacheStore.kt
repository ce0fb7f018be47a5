/*
 * Subclasses androidx LruCache so that each value leaving the cache becomes a listener callback,
 * chosen in dispatchEntryEvent; a value leaves by put over an existing key, by remove, or by
 * size-based eviction.
 */
package com.vk.superapp.browser.internal.cache

import androidx.collection.LruCache
import com.vk.superapp.browser.internal.cache.contract.AppsCacheChangeListener

internal class AppsLruCacheStore(
    cacheSize: Int,
    private val listener: AppsCacheChangeListener,
) : LruCache<Long, AppCache>(cacheSize) {

    private fun dispatchEntryEvent(
        wasEvicted: Boolean,
        key: Long,
        oldValue: AppCache,
        newValue: AppCache?,
    ) {
        // A null newValue means removal or eviction; otherwise put replaced the value under the
        // same key.
        if (newValue == null) {
            listener.onEntryRemoved(key, oldValue)
        } else {
            listener.onEntryReplaced(key, oldValue, newValue)
        }
    }

    override fun entryRemoved(
        evicted: Boolean,
        key: Long,
        oldValue: AppCache,
        newValue: AppCache?,
    ) {
        dispatchEntryEvent(evicted, key, oldValue, newValue)
    }
}
