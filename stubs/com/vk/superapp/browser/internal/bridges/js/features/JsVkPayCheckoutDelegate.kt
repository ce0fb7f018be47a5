// Stand-in for com.vk.superapp.browser.internal.bridges.js.features.JsVkPayCheckoutDelegate of VK SuperApp Kit, which the repo does not carry: a mini app's VK Pay checkout, named by the pay form handler as a type only (no VK Pay checkout runs here).
package com.vk.superapp.browser.internal.bridges.js.features

internal class JsVkPayCheckoutDelegate
