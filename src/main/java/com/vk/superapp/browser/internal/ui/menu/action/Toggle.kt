/*
 * Returns positive or negative, re-evaluating the predicate on every get call.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class Toggle<T>(
    private val predicate: () -> Boolean,
    private val positive: T,
    private val negative: T) {

    fun get(): T = if (predicate.invoke()) positive else negative
}
