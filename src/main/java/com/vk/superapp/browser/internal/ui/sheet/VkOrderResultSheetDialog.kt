/*
 * Shows a bottom sheet reporting a purchase outcome, success or failure, with a tinted icon, a
 * title, a sub-status line and a close button whose wording depends on whether the caller is a
 * game or an app. Mode bundles the four resources for each outcome, and bindViews reads them
 * through its getters. There is no callback: closing only dismisses the sheet and clears the
 * stored reference.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.core.extensions.resolveColor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.browser.R

internal class VkOrderResultSheetDialog(private val context: Context) {

    /**
     * Each constant holds an icon drawable, a theme attribute for the icon tint, the title string,
     * and in buttonRes the ..._subtitle string that bindViews uses as the format for the
     * sub-status line.
     */
    enum class Mode(
        @DrawableRes private val iconRes: Int,
        @AttrRes private val colorAttrRes: Int,
        @StringRes private val titleRes: Int,
        @StringRes private val buttonRes: Int
    ) {
        POSITIVE(
            R.drawable.order_result_positive_icon,
            R.attr.order_result_positive_color,
            R.string.order_result_positive_title,
            R.string.order_result_positive_subtitle
        ),
        NEGATIVE(
            R.drawable.order_result_negative_icon,
            R.attr.order_result_negative_color,
            R.string.order_result_negative_title,
            R.string.order_result_negative_subtitle
        );

        @StringRes
        fun getTitleRes(): Int = titleRes

        @StringRes
        fun getButtonRes(): Int = buttonRes

        @DrawableRes
        fun getIconRes(): Int = iconRes

        @AttrRes
        fun getColorAttrRes(): Int = colorAttrRes
    }

    private var bottomSheet: ModalBottomSheet? = null

    private fun bindViews(view: View, mode: Mode, isGameHtml: Boolean) {
        val vIcon: ImageView = view.findViewById(R.id.order_result_icon)
        val vOrderStatusLabel: TextView = view.findViewById(R.id.order_result_status)
        val vSubStatusLabel: TextView = view.findViewById(R.id.order_result_sub_status)
        val vCloseButton: Button = view.findViewById(R.id.order_result_close_button)

        vIcon.setImageResource(mode.getIconRes())
        // The color attribute is resolved against the context's theme and applied as a color
        // filter, so the icon takes the mode's color.
        vIcon.setColorFilter(context.resolveColor(mode.getColorAttrRes()))
        vOrderStatusLabel.setText(mode.getTitleRes())
        // The sub-status is formatted in two levels: the mode's string takes the game or app noun
        // as its argument. For example, NEGATIVE with isGameHtml true formats
        // order_result_negative_subtitle with order_result_game.
        vSubStatusLabel.setText(
            context.getString(
                mode.getButtonRes(),
                context.getString(
                    if (isGameHtml) {
                        R.string.order_result_game
                    } else {
                        R.string.order_result_app
                    }
                )
            )
        )
        vCloseButton.setText(
            if (isGameHtml) {
                R.string.order_result_close_game
            } else {
                R.string.order_result_close_app
            }
        )
        vCloseButton.setOnClickListener { onCloseClick(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        bottomSheet?.dismiss()
        // Clearing the reference makes a second close click a no-op.
        bottomSheet = null
    }

    fun show(isGame: Boolean, mode: Mode) {
        val view = LayoutInflater.from(context).inflate(R.layout.order_result_sheet, null, false)
        bindViews(view, mode, isGame)

        // The sheet is built without setFullHeight or a cancel listener, so if it is cancelled
        // rather than closed, bottomSheet stays set until the next show.
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .show("")
    }
}
