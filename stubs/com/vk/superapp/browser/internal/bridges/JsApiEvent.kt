// Stand-in for com.vk.superapp.browser.internal.bridges.JsApiEvent of VK SuperApp Kit, which the
// repo does not carry: the events the browser sends to a mini app's page, the entries the carried
// code names. Mini apps are not run here, so none is sent.
package com.vk.superapp.browser.internal.bridges

enum class JsApiEvent {
    VIEW_HIDE,
    VIEW_RESTORE,
    CHANGE_FRAGMENT
}
