/*
 * Reports whether a launch intent exists for the package; a null package manager counts as absent.
 */
package ru.telbevia.app.presentation.utills.payservices.sberpay

import android.content.Context

class SberPayService(private val context: Context) {

    fun isSberPayInstalled(): Boolean {
        return context.packageManager?.getLaunchIntentForPackage("ru.sberbankmobile") != null
    }

}
