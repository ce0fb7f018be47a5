package ru.telbevia.app.presentation.utills

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that tells a listener when text is pasted into it. The listener runs after the paste
 * has been inserted.
 */
class MonitoringEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onTextPasteListener: (() -> Unit)? = null

    private val textWatchers = mutableListOf<TextWatcher>()

    override fun addTextChangedListener(watcher: TextWatcher?) {
        // The superclass constructor can add a watcher before this list exists.
        @Suppress("SENSELESS_COMPARISON")
        if (watcher != null && textWatchers != null) textWatchers.add(watcher)
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        @Suppress("SENSELESS_COMPARISON")
        if (textWatchers != null) textWatchers.remove(watcher)
        super.removeTextChangedListener(watcher)
    }

    /**
     * Removes every TextWatcher added to this field so far.
     */
    fun removeTextChangedListeners() {
        textWatchers.toList().forEach { removeTextChangedListener(it) }
    }

    fun setOnTextPasteListener(listener: () -> Unit) {
        onTextPasteListener = listener
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            onTextPasteListener?.invoke()
        }
        return consumed
    }

    /**
     * Rewrites a pasted phone number as "+7" followed by its ten digits, so a number pasted as
     * 8 999 123-45-67 or +7 (999) 123-45-67 reaches the phone mask in one form.
     */
    fun handlePaste() {
        val digits = text?.filter { it.isDigit() }?.toString().orEmpty()
        val local = if (digits.length == 11 && (digits[0] == '7' || digits[0] == '8')) digits.substring(1) else digits
        setText("+7$local")
        setSelection(text?.length ?: 0)
    }
}
