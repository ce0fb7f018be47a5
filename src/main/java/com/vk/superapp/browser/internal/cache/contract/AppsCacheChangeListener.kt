/*
 * Callbacks for an app cache: onEntryRemoved fires when an entry leaves it, onEntryReplaced when
 * an app id gets a new entry.
 */
package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.browser.internal.cache.AppCache

internal interface AppsCacheChangeListener {
    fun onEntryRemoved(
        appId: Long,
        removedEntry: AppCache,
    )

    fun onEntryReplaced(
        appId: Long,
        oldEntry: AppCache,
        newEntry: AppCache,
    )
}
