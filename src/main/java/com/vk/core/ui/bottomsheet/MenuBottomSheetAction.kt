package com.vk.core.ui.bottomsheet

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 *
 * @param id action id
 * @param iconResId Icon resource
 * @param nameResId Name resource
 * @param name Name string
 * @param ordinal Order in menu
 * @param isHighlighted If item should be highlighted
 * @param iconColor Icon color resource
 * @param textColor Text color resource
 * @param isShowOnboarding If needed show onboarding hint near action
 */
data class MenuBottomSheetAction private constructor(
    val id: Int,
    @DrawableRes
    val iconResId: Int,
    @StringRes
    val nameResId: Int,
    private val name: String?,
    val ordinal: Int,
    val isHighlighted: Boolean,
    @ColorRes
    val iconColor: Int,
    @ColorRes
    val textColor: Int,
    val isShowOnboarding: Boolean,
) {

    /**
     * Leaves name null, so the text comes from nameResId alone.
     */
    constructor(
        id: Int,
        @DrawableRes
        iconResId: Int = 0,
        @StringRes
        nameResId: Int = 0,
        ordinal: Int,
        isHighlighted: Boolean = false,
        @ColorRes
        iconColor: Int = 0,
        @ColorRes
        textColor: Int = 0,
        isShowOnboarding: Boolean = false
    ) : this(
        id,
        iconResId,
        nameResId,
        null,
        ordinal,
        isHighlighted,
        iconColor,
        textColor,
        isShowOnboarding
    )

    /**
     * A non-empty name wins over nameResId. With name null and nameResId 0, this returns "" and
     * never reads context.
     */
    fun getName(context: Context): String {
        return when {
            name.isNullOrEmpty().not() -> name.orEmpty()
            nameResId != 0 -> context.getString(nameResId)
            else -> ""
        }
    }
}
