/*
 * Builds an AlertDialog from a custom layout that has a title, a message and two buttons. The
 * constructor inflates the layout and fills in the title and message. Callers then set buttons and
 * a cancel listener, and call create last. create hides every part whose text is still empty and
 * builds the dialog.
 */
package ru.telbevia.app.presentation.utills.extension

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import ru.telbevia.app.R
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone

class AlertDialogHelper(
    context: Context,
    title: CharSequence?,
    private val centeringTitle: Boolean,
    message: CharSequence?,
    private val cancelable: Boolean,
) {
    private var dialog: AlertDialog? = null
    /**
     * This is forced during construction, because builder on the next line passes dialogView to
     * setView.
     */
    private val dialogView by uiLazy {
        context.inflater().inflate(R.layout.layout_dialog, null)
    }
    private val builder = AlertDialog.Builder(context).setView(dialogView)
    private val titleText by uiLazy {
        dialogView.findViewById<TextView>(R.id.dialogTitleText)
    }
    private val messageText by uiLazy {
        dialogView.findViewById<TextView>(R.id.dialogMessageTest)
    }
    private val positiveButton: AppCompatButton by uiLazy {
        dialogView.findViewById<AppCompatButton>(R.id.dialogBtnApply)
    }
    private val negativeButton: AppCompatButton by uiLazy {
        dialogView.findViewById<AppCompatButton>(R.id.dialogBtnCancel)
    }

    /**
     * Runs after every property initializer, so the view has already been inflated and found here.
     */
    init {
        titleText.text = title
        messageText.text = message
    }

    /**
     * Call this after all setter calls, because visibility is decided from the text at this
     * moment. For example, if setNegativeButton is never called and the layout gives that button
     * no text, only the positive button shows. Each call builds a new dialog and replaces the one
     * that click handlers dismiss.
     */
    fun create(): AlertDialog {
        titleText.setVisibleOrGone(!titleText.text.isNullOrEmpty())
        messageText.setVisibleOrGone(!messageText.text.isNullOrEmpty())
        positiveButton.setVisibleOrGone(!positiveButton.text.isNullOrEmpty())
        negativeButton.setVisibleOrGone(!negativeButton.text.isNullOrEmpty())
        titleText.setTextColor(dialogView.context.getColorFromRes(R.color.color_black))
        messageText.setTextColor(dialogView.context.getColorFromRes(R.color.color_black))
        if (centeringTitle) titleText.gravity = Gravity.CENTER

        dialog = builder
            .setCancelable(cancelable)
            .create()
        // Makes the window background transparent so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return dialog!!
    }

    /**
     * The dialog is dismissed first and the listener runs after that, so a null listener still
     * closes the dialog. Before create, dialog is null and the dismiss does nothing.
     */
    private fun bindClick(button: Button, clickListener: (() -> Unit)?) {
        button.setOnClickListener {
            dialog?.dismiss()
            clickListener?.invoke()
        }
    }

    /**
     * This is set on the builder, so it only takes effect if it is called before create.
     */
    fun setOnCancelListener(func: () -> Unit) {
        builder.setOnCancelListener { func.invoke() }
    }

    fun setPositiveButton(
        @StringRes textRes: Int,
        clickListener: (() -> Unit)?
    ) {
        val button = positiveButton
        button.text = builder.context.getString(textRes)
        bindClick(button, clickListener)
    }

    fun setPositiveButton(text: CharSequence, clickListener: (() -> Unit)? = null) {
        val button = positiveButton
        button.text = text
        bindClick(button, clickListener)
    }

    fun setNegativeButton(
        @StringRes textRes: Int,
        clickListener: (() -> Unit)?
    ) {
        val button = negativeButton
        button.text = builder.context.getString(textRes)
        bindClick(button, clickListener)
    }

    fun setNegativeButton(text: CharSequence, clickListener: (() -> Unit)? = null) {
        val button = negativeButton
        button.text = text
        bindClick(button, clickListener)
    }
}
