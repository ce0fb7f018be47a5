package xyz.dramenia.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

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

    /** Lays a full-screen dialog's window over the whole screen on a transparent background. */
    fun setupDialog(dialog: Dialog) {
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
