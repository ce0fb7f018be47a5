/*
 * Holds a dismiss callback with an empty body, so invoking it does nothing.
 */
package com.vk.superapp.browser.ui

private val NoOpDismissAction: () -> Unit = {}
