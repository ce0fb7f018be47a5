/*
 * Shows a full-height modal bottom sheet asking the user to confirm cancelling a game or app
 * subscription. show inflates the layout and bindViews fills in the expiry date, the description
 * and an optional icon. The built sheet is then stored so the button handlers can dismiss it. The
 * cancel button and cancelling the sheet itself both end in Callback.onDismiss, and the confirm
 * button ends in onConfirm.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.bridges.uiImageBridge
import com.vk.superapp.browser.R
import com.vk.superapp.utils.WebTimeUtils

internal class ConfirmSubscriptionCancelBottomSheet(
    private val context: Context,
    private val callback: Callback
) {

    interface Callback {
        fun onConfirm()
        fun onDismiss()
    }

    private var bottomSheet: ModalBottomSheet? = null

    private fun bindViews(view: View, subscription: GameSubscription, isGameHtml: Boolean) {
        val vCancelButton: Button = view.findViewById(R.id.cancel_button)
        val vConfirmButton: Button = view.findViewById(R.id.confirm_button)
        val vSubscriptionInfo: TextView = view.findViewById(R.id.subscription_info)
        val vDescriptionTextView: TextView = view.findViewById(R.id.subscription_description)
        val vIconContainer: FrameLayout = view.findViewById(R.id.subscription_icon_container)

        // expireTime is converted with toInt and passed to WebTimeUtils as the timestamp, along
        // with two false flags.
        vSubscriptionInfo.text = context.getString(
            R.string.subscription_cancel_info,
            WebTimeUtils.formatTimestamp(context, subscription.expireTime.toInt(), false, false)
        )
        // isGameHtml picks the game or the app wording, and both strings get the subscription
        // title and the application name as their arguments.
        vDescriptionTextView.text = context.getString(
            if (isGameHtml) {
                R.string.subscription_cancel_description_game
            } else {
                R.string.subscription_cancel_description_app
            }, subscription.title, subscription.applicationName
        )

        // A blank icon URL hides the icon container. Otherwise an image controller's view is added
        // to the container and loaded with ImageParams(14F).
        if (subscription.iconUrl.isBlank()) {
            vIconContainer.visibility = View.GONE
        } else {
            val iconController = uiImageBridge.imageControllerFactory.create(context)
            if (!subscription.iconUrl.isBlank()) {
                vIconContainer.addView(iconController.view)
                iconController.load(subscription.iconUrl, VKImageController.ImageParams(14F))
            }
        }
        vCancelButton.setOnClickListener { onDismissClick(it) }
        vConfirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onDismissClick(view: View) {
        // The sheet is dismissed before the callback runs; if show was never called, bottomSheet
        // is null and only the callback runs.
        bottomSheet?.dismiss()
        callback.onDismiss()
    }

    private fun onConfirmClick(view: View) {
        bottomSheet?.dismiss()
        callback.onConfirm()
    }

    fun show(gameSubscription: GameSubscription) {
        val view = LayoutInflater.from(context).inflate(R.layout.confirm_subscription_cancel_sheet, null, false)
        bindViews(view, gameSubscription, gameSubscription.isGame)

        // Each show replaces bottomSheet, so a button click dismisses whichever sheet was shown
        // last.
        bottomSheet = ModalBottomSheet.Builder(context)
            .setView(view)
            .setFullHeight()
            .setOnCancelListener { callback.onDismiss() }
            .show("")
    }
}
