/*
 * Holds a JsAdsDelegate reference, exposed to Java as a plain field.
 */
package com.vk.superapp.browser.internal.bridges.js.features

internal class JsAdsDelegateCreateAdCallback1(
    @JvmField internal val delegate: JsAdsDelegate
)
