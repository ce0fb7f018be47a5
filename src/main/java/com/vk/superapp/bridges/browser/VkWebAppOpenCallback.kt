/*
 * Callback interface told the app id when an app opens and closes.
 */
package com.vk.superapp.bridges.browser

interface VkWebAppOpenCallback {

    fun onAppOpened(appId: Long)

    fun onAppClosed(appId: Long)

}
