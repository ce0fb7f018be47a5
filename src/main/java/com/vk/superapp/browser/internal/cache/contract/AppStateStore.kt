/*
 * Resolves state holders from VkUiData; findHolder may return null, while getHolder's type
 * promises a holder.
 */
package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.browser.internal.delegates.data.VkUiData

internal interface AppStateStore {

    fun findHolder(data: VkUiData): AppStateHolder?

    fun getHolder(data: VkUiData): AppStateHolder

}
