/*
 * Builds and shows a Material bottom sheet with an optional title, an optional subtitle, one
 * positive button and an optional negative button. Callers get an instance from create, chain the
 * setters, then call buildAndShow. The setters only record values and flags in the builder's
 * fields. buildAndShow inflates the layout, copies that state onto its views, wires both buttons
 * to run their action and then dismiss, and shows the dialog.
 */
package ru.telbevia.core_ui.views.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialog

import ru.telbevia.core_ui.R

class CustomBottomSheetDialog private constructor(private val context: Context) {

    private var title: String =""
    /**
     * Visibility follows this flag, not the text, so an empty string passed to setTitle still
     * shows the title view.
     */
    private var hasTitle = false
    private var titleCentered = false

    private var subtitle: String =""
    private var hasSubtitle = false

    private var positiveText: String =""
    /**
     * Null is allowed; the positive button then only dismisses the sheet.
     */
    private var positiveAction: (() -> Unit)? = null

    private var negativeText: String =""
    private var negativeAction: (() -> Unit)? = null
    private var hasNegativeButton = false

    private var cancelable = true

    fun setTitle(title: String, center: Boolean): CustomBottomSheetDialog {
        this.title = title
        this.hasTitle = true
        this.titleCentered = center
        return this
    }

    fun setSubtitle(subtitle: String): CustomBottomSheetDialog {
        this.subtitle = subtitle
        this.hasSubtitle = true
        return this
    }

    fun setPositiveButton(text: String, onClick: (() -> Unit)?): CustomBottomSheetDialog {
        this.positiveText = text
        this.positiveAction = onClick
        return this
    }

    fun setNegativeButton(text: String, onClick: (() -> Unit)?): CustomBottomSheetDialog {
        this.negativeText = text
        this.negativeAction = onClick
        this.hasNegativeButton = true
        return this
    }

    fun setCancelable(value: Boolean): CustomBottomSheetDialog {
        this.cancelable = value
        return this
    }

    /**
     * Each call inflates a fresh view and creates a new dialog, so calling it twice shows two
     * sheets; setters called afterwards do not change a sheet already shown.
     */
    fun buildAndShow(): BottomSheetDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_bottom_sheet, null)
        val tvTitle = view.requireViewById<TextView>(R.id.title)
        val tvSubtitle = view.requireViewById<TextView>(R.id.subtitle)
        val btnPositive = view.requireViewById<Button>(R.id.positive_button)
        val btnNegative = view.requireViewById<TextView>(R.id.negative_button)

        if (hasTitle) {
            tvTitle.isVisible = true
            tvTitle.text = title
            tvTitle.gravity = if (titleCentered) Gravity.CENTER else Gravity.START
        } else {
            tvTitle.isVisible = false
        }
        if (hasSubtitle) {
            tvSubtitle.isVisible = true
            tvSubtitle.text = subtitle
        } else {
            tvSubtitle.isVisible = false
        }
        // The positive button stays visible in every case; without setPositiveButton its label is
        // empty.
        btnPositive.text = positiveText
        if(hasNegativeButton) {
            btnNegative.isVisible = true
            btnNegative.text = negativeText
        } else {
            btnNegative.isVisible = false
        }

        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme).apply {
            setContentView(view)
            setCancelable(cancelable)
        }
        // The action runs before dismiss, so it executes while the sheet is still on screen.
        btnPositive.setOnClickListener {
            positiveAction?.invoke()
            dialog.dismiss()
        }
        btnNegative.setOnClickListener {
            negativeAction?.invoke()
            dialog.dismiss()
        }
        return dialog.also { it.show() }
    }

    companion object {
        fun create(context: Context): CustomBottomSheetDialog {
            return CustomBottomSheetDialog(context)
        }
    }
}
