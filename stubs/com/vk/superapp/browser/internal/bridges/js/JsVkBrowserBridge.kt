// Stand-in for com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge of VK SuperApp Kit,
// which the repo does not carry: the mini-app browser's full VK Bridge (sign-in data among it).
// Mini apps are not run here; nobody is signed in to VK, so it hands out no auth data.
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.delegates.VkUiView

internal open class JsVkBrowserBridge(presenter: VkUiView.Presenter?) : JsVkBrowserCoreBridge(presenter)
