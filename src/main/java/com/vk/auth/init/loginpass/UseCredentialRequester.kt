/*
 * Shows a cancelable alert about using saved credentials. The positive button runs the confirm
 * callback. The negative button and cancelling the dialog both run the deny callback, so callers
 * handle refusal along one path.
 */
package com.vk.auth.init.loginpass

import android.content.Context
import com.vk.auth.common.R
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog

internal class UseCredentialRequester(
    private val context: Context
) {

    fun showDialog(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit) {
        VkBaseAlertDialog.Builder(context)
            .setMessage(R.string.E0)
            .setPositiveButton(R.string.G0) { _, _ ->
                onConfirmAction()
            }
            .setNegativeButton(R.string.F0) { _, _ ->
                onDenyOrCancelAction()
            }
            .setOnCancelListener {
                onDenyOrCancelAction()
            }
            .setCancelable(true)
            .create()
            .show()
    }
}
