/*
 * Wraps a possibly null URL fragment string so it travels as a typed value.
 */
package com.vk.superapp.browser.internal.data

data class UrlFragment(val value: String?)
