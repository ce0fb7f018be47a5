/*
 * Renders one cancellation reason row in a list. bind writes the title, checked state and comment
 * field from a CancellationReasonUi, and reports clicks and comment edits to the Listener as
 * modified copies of that item instead of changing it. The comment field is shown only when the
 * reason both needs input and is selected, and only then do its text watcher and focus listener
 * get attached. Each bind first detaches the watcher left from the previous item, so a recycled
 * holder never reports edits for an item it no longer shows.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.viewholders

import android.text.InputType
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCancellationCauseBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause.CancellationReasonUi
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.app.presentation.utills.extension.showSoftInput
import ru.telbevia.core_ui.getString
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.setVisibleOrGone

class CancellationCauseViewHolder(
    private val binding: ItemCancellationCauseBinding,
    private val listener: Listener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Watcher attached by initInputFieldListeners, kept so the next bind can remove it; null while
     * the bound item has no active comment field.
     */
    private var commentWatcher: TextWatcher? = null

    interface Listener {

        /** обработать нажатие на причину */
        fun onReasonClicked(item: CancellationReasonUi)

        /** обработать изменение текста в поле комментария */
        fun onCommentChanged(item: CancellationReasonUi)
    }

    /** осуществить привязку данных */
    fun bind(
        item: CancellationReasonUi,
    ) {
        commentWatcher?.let { binding.inputComment.removeTextChangedListener(it) }
        commentWatcher = null
        // Runs before the watcher is attached, so the setText that restores the stored comment
        // does not echo back through onCommentChanged.
        bindCommentField(item)
        if (item.needInput && item.isSelected) initInputFieldListeners(item)
        bindItem(item)
    }

    /** привязать данные */
    private fun bindItem(item: CancellationReasonUi) =
        binding.apply {
            causeTitle.text = item.name
            causeTitle.isChecked = item.isSelected
            root.setOnClickListener {
                // Always sends isSelected = true, so tapping a reason that is already selected
                // reports it again rather than toggling it off.
                listener.onReasonClicked(
                    item.copy(isSelected = true),
                )
            }
        }

    /** привязать уи поля комментария */
    private fun bindCommentField(item: CancellationReasonUi) =
        binding.apply {
            inputComment.setRawInputType(InputType.TYPE_CLASS_TEXT)
            inputLayoutComment.setVisibleOrGone(item.needInput && item.isSelected)
            inputLayoutComment.error =
                root.getString(R.string.order_cancellation_extra_info_field_error)
            // The error text is preset here but kept hidden; only the watcher turns it on.
            inputLayoutComment.isErrorEnabled = false
            item.text.orEmpty().let {
                inputComment.setText(it)
                // Puts the cursor after the restored text, so a 12-character comment gets
                // selection 12.
                inputComment.setSelection(it.length)
            }
        }

    /** проинициализировать листенеры поля ввода коммента */
    private fun initInputFieldListeners(
        item: CancellationReasonUi,
    ) = binding.apply {
        // The error shows only when the length is exactly 200, e.g. 199 or 201 clears it. Every
        // change, that one included, is forwarded as a copy carrying the new text.
        commentWatcher = inputComment.doAfterTextChanged { text ->
            inputLayoutComment.isErrorEnabled =
                text?.length == 200

            listener.onCommentChanged(
                item.copy(text = text.toString()),
            )
        }

        // The keyboard opens only when the field gains focus while its layout is visible, and any
        // other focus change hides it.
        inputComment.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus && inputLayoutComment.isVisible()) {
                view.context.showSoftInput(view)
            } else {
                view.context.hideSoftInput(view)
            }
        }
    }
}
