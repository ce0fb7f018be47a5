/*
 * Maps status codes to an ellipse drawable and to a colour. Both functions use the same codes, so
 * a change to one mapping needs the matching change in the other. Null or unlisted codes fall to
 * gray.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers

import android.content.Context
import androidx.annotation.DrawableRes
import ru.telbevia.app.R
import ru.telbevia.core_ui.getColorFromRes

@DrawableRes
internal fun statusToDrawable(status: String?): Int =
    when (status) {
        "00" -> R.drawable.ic_appeal_ellipse_green_14ad98
        "01" -> R.drawable.ic_appeal_ellipse_orange_102
        "02" -> R.drawable.ic_appeal_ellipse_orange_102
        "03" -> R.drawable.ic_appeal_ellipse_green_087666
        else -> R.drawable.ic_appeal_ellipse_gray_797979
    }

/**
 * Returns a resolved colour value rather than a resource id, because the chosen id goes through
 * getColorFromRes.
 */
internal fun Context.statusToColor(status: String?): Int =
    getColorFromRes(
        when (status) {
            "00" -> R.color.green_14AD98
            "01" -> R.color.orange_FD9D29
            "02" -> R.color.orange_FD9D29
            "03" -> R.color.green_087666
            else -> R.color.gray_797979
        }
    )
