/*
 * Shows a full-height purchase confirmation sheet for an item with its name, its price, the user's
 * balance and an optional icon, plus an optional auto-buy check box. show inflates the layout, and
 * bindViews sets the texts and the click handlers. The sheet is stored so the buy and cancel
 * handlers can dismiss it. Buying reports the check box state through Callback.onConfirm, or null
 * when the option is hidden. The cancel button and cancelling the sheet both report onDismiss.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.withEllipsis
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.api.dto.app.WebPhoto
import com.vk.superapp.bridges.uiImageBridge
import com.vk.superapp.browser.R

internal class VkOrderConfirmSheetDialog(
    private val context: Context,
    private val callback: Callback
) {

    interface Callback {
        fun onConfirm(isAutoBuyChecked: Boolean?)
        fun onDismiss()
    }

    /**
     * balance and price are counts that are rendered through the order_amount plural resource; a
     * null icon hides the icon container.
     */
    data class OrderInfo(
        val name: String,
        val balance: Int,
        val price: Int,
        val icon: WebPhoto?
    )

    /**
     * isChecked is applied to the check box only when isCheckBoxVisible is true.
     */
    data class AutoBuyInfo(
        val isCheckBoxVisible: Boolean,
        val isChecked: Boolean
    )

    private var bottomSheet: ModalBottomSheet? = null

    private fun bindViews(view: View, info: OrderInfo, autoBuyInfo: AutoBuyInfo) {
        val vIcon: FrameLayout = view.findViewById(R.id.order_icon_container)
        val vInfoLabel: TextView = view.findViewById(R.id.order_info)
        val vDescriptionTextView: TextView = view.findViewById(R.id.order_description)
        val vCancelButton: Button = view.findViewById(R.id.cancel_button)
        val vBuyButton: Button = view.findViewById(R.id.buy_button)
        val vAutoBuyCheckBox: AppCompatCheckBox = view.findViewById(R.id.auto_buy_check_box)
        val vTextGradient: View = view.findViewById(R.id.text_gradient)
        val vCheckBoxContainer: View = view.findViewById(R.id.auto_buy_container)
        // The URL comes from the photo size looked up by width 72; a null icon makes iconUrl null.
        val iconUrl = info.icon?.getSizeByWidth(72)

        if (!autoBuyInfo.isCheckBoxVisible) {
            // Without the auto-buy option the gradient is painted in a plain color
            val backgroundColor = context.resolveColor(R.attr.order_gradient_background)
            vTextGradient.setBackgroundColor(backgroundColor)
            vTextGradient.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            // The container is removed from the layout, so the toggle listener is never attached
            // in this branch.
            vCheckBoxContainer.setGone()
        } else {
            vAutoBuyCheckBox.isChecked = autoBuyInfo.isChecked
            // Tapping anywhere in the container row toggles the box, and onBuyClick reads the
            // box's state back when Buy is pressed.
            vCheckBoxContainer.setOnClickListener { toggleAutoBuy(vAutoBuyCheckBox, it) }
        }

        // The icon view is added and loaded only for a non-blank URL, and the same test sets
        // vIcon's visibility at the end of bindViews.
        val iconController = uiImageBridge.imageControllerFactory.create(context)
        if (!iconUrl?.url.isNullOrBlank()) {
            vIcon.addView(iconController.view)
            iconController.load(
                iconUrl?.url.orEmpty(),
                VKImageController.ImageParams(14F)
            )
        }

        // Balance and price both use the order_amount plural resource, keyed by their counts. For
        // the name, a 60-character name becomes its first 48 characters passed through
        // withEllipsis, while a name of exactly 48 characters is kept whole.
        val balance = context.getQuantityString(R.plurals.order_amount, info.balance)
        val price = context.getQuantityString(R.plurals.order_amount, info.price)
        // Names longer than 48 characters are cut and ellipsized
        vInfoLabel.text =
            context.getString(
                R.string.order_info_format,
                if (info.name.length > 48) info.name.take(48).withEllipsis() else info.name,
                price
            )
        vDescriptionTextView.text = context.getString(R.string.order_balance_format, balance)
        vCancelButton.setOnClickListener { onCancelClick(it) }
        vBuyButton.setOnClickListener { onBuyClick(autoBuyInfo, vAutoBuyCheckBox, it) }
        vIcon.setVisibility(
            if (iconUrl?.url.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun toggleAutoBuy(vAutoBuyCheckBox: AppCompatCheckBox, view: View) {
        vAutoBuyCheckBox.isChecked = !vAutoBuyCheckBox.isChecked
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBuyClick(
        autoBuyInfo: AutoBuyInfo,
        vAutoBuyCheckBox: AppCompatCheckBox,
        view: View
    ) {
        // A hidden box sends null rather than false, so "no option offered" stays distinguishable
        // from "declined".
        if (autoBuyInfo.isCheckBoxVisible) {
            callback.onConfirm(vAutoBuyCheckBox.isChecked)
        } else {
            callback.onConfirm(null)
        }
        // Here the callback runs before the dismiss; onCancelClick keeps the same order.
        bottomSheet?.dismiss()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClick(view: View) {
        callback.onDismiss()
        bottomSheet?.dismiss()
    }

    fun show(info: OrderInfo, autoBuy: AutoBuyInfo) {
        val view = LayoutInflater.from(context).inflate(R.layout.order_confirm_sheet, null, false)
        bindViews(view, info, autoBuy)

        // Each show replaces bottomSheet, so the handlers always dismiss the most recently shown
        // sheet.
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .setFullHeight()
            .setOnCancelListener { callback.onDismiss() }
            .show("")
    }
}
