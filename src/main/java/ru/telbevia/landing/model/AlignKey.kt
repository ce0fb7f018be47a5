/*
 * Pairs each alignment string key with a Gravity flag; the LEFT key maps to START.
 */
package ru.telbevia.landing.model

import android.view.Gravity

enum class AlignKey (
    val value: String,
    val gravity: Int
) {
    START("LEFT", Gravity.START),
    CENTER("CENTER", Gravity.CENTER)
}
