/*
 * Holds a close handler that ignores any VkUiCloseData it receives.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.delegates.data.VkUiCloseData

private val IgnoreUiCloseHandler: (VkUiCloseData) -> Unit = { }
