/*
 * Holds a no-argument function whose invocation has no effect.
 */
package com.vk.superapp.browser.ui

private val NoOpAction: () -> Unit = {}
