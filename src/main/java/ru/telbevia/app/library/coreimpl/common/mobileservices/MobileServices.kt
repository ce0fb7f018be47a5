/*
 * Single-method functional interface that initializes mobile services from an Android Context.
 */
package ru.telbevia.app.library.coreimpl.common.mobileservices

import android.content.Context

fun interface MobileServices {
    fun initialize(context: Context)
}
