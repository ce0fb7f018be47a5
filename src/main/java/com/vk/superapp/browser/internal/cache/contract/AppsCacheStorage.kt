/*
 * App-id-keyed entry storage; replaceEntry and removeEntry return the previous entry, or null when
 * there was none.
 */
package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.browser.internal.cache.AppCache

internal interface AppsCacheStorage {
    fun replaceEntry(
        appId: Long,
        entry: AppCache,
    ): AppCache?

    fun removeEntry(appId: Long): AppCache?
    fun getEntry(appId: Long): AppCache?
}
