// Stand-in for com.vk.superapp.browser.internal.browser.VkBrowser of VK SuperApp Kit, which the repo
// does not carry: the mini-app browser that hosts a page and its bridge. Mini apps are not run
// here, so no page is open and nothing is sent to one.
package com.vk.superapp.browser.internal.browser

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.js.bridge.events.EventNames

class VkBrowser {

    fun getRequestId(event: EventNames): String = ""

    fun sendError(method: JsApiMethodType, error: VkAppsErrors.Client) {
    }
}
