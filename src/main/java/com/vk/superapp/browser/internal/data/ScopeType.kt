/*
 * Closed base for scope kinds, each giving a type string and a localized title.
 */
package com.vk.superapp.browser.internal.data

import android.content.Context

sealed class ScopeType {
    abstract fun getType(): String
    abstract fun getTitle(context: Context): String
}
