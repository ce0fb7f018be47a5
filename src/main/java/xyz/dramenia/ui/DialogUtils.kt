package xyz.dramenia.ui

import android.app.Dialog
import android.view.View

/**
 * Takes a campaign dialog's window off the screen and brings it back, keeping the dialog and its
 * content for the next show.
 */
internal object DialogUtils {
    fun show(dialog: Dialog) {
        dialog.window?.decorView?.visibility = View.VISIBLE
    }

    fun dismiss(dialog: Dialog) {
        dialog.window?.decorView?.visibility = View.GONE
    }
}
