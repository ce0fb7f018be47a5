/*
 * Shows a dialog titled with a link that offers to open or copy it. The tapped row index is looked
 * up in a parallel list of action keys, which either calls the caller's open callback or puts the
 * link on the clipboard and shows a toast.
 */
package com.vk.core.view

import android.content.Context
import android.content.DialogInterface
import android.text.ClipboardManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.vk.core.links.R

object LinkUtils {
    fun showLinkOptions(ctx: Context, link: String?, openListener: () -> Unit) {
        // The two lists are kept parallel: the label at index i in options matches the action key
        // at index i in actions.
        val options = ArrayList<String>()
        val actions = ArrayList<String>()

        options.add(ctx.getString(R.string.link_open))
        actions.add("open")

        options.add(ctx.getString(R.string.link_copy))
        actions.add("copy")

        AlertDialog.Builder(ctx)
                .setTitle(link)
                .setItems(options.toTypedArray()) { dialog, which -> handleDialogAction(actions, openListener, ctx, link, dialog, which) }
                .show()
    }

    private fun handleDialogAction(actions: ArrayList<String>, openListener: () -> Unit, ctx: Context, link: String?, dialog: DialogInterface, choice: Int) {
        // The row index the dialog reports is the same position the label had in options, so it
        // selects the matching key.
        val action = actions[choice]
        when (action) {
            "open" -> openListener.invoke()
            "copy" -> {
                (ctx
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .text = link
                Toast.makeText(ctx, R.string.link_copied, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
