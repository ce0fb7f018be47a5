/*
 * Maps a nullable integer code to a birth-date visibility value by its position in values(), so
 * declaration order must match the codes; for example 2 gives HIDE_YEAR, while null, -1 or 7 give
 * SHOW.
 */
package com.vk.superapp.browser.internal.data

import kotlin.jvm.JvmStatic

enum class BDateVisibility(private val code: Int) {
    HIDE(0),
    SHOW(1),
    HIDE_YEAR(2);

    companion object {
        @JvmStatic
        fun fromCode(code: Int?): BDateVisibility {
            return code?.let {
                if (code in 0 until values().size) {
                    values()[code]
                } else {
                    SHOW
                }
            } ?: SHOW
        }
    }
}
