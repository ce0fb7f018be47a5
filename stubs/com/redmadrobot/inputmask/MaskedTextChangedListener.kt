// Stand-in for Redmadrobot's input-mask-android (com.redmadrobot.inputmask, not served): formats an EditText as its mask says and reports the filled state, the extracted value and the formatted text.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * The mask: characters in square brackets are slots ('0' a digit, '9' an optional digit, 'A' a
 * letter, 'a' an optional letter, '_' a letter or digit, '-' an optional letter or digit);
 * characters in curly brackets are fixed and part of the extracted value; any other character is
 * fixed and only shown. For example "+7 [000] [000] [00] [00]" turns "9161234567" into
 * "+7 916 123 45 67" with the extracted value "9161234567".
 */
open class MaskedTextChangedListener(
    val format: String,
    val field: EditText,
    var valueListener: ValueListener? = null,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val mask = parse(format)
    private var deleting = false
    private var formatting = false

    /** Formats the text, puts it in the field with the caret at its end and reports it. */
    fun setText(text: String) {
        apply(text, autocomplete = true, caretAtEnd = true)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = after < count
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (formatting) return
        val caretAtEnd = field.selectionEnd >= (s?.length ?: 0)
        // Fixed characters are added ahead of the caret only while typing, not while deleting.
        apply(s?.toString().orEmpty(), autocomplete = !deleting, caretAtEnd = caretAtEnd)
    }

    /** An empty field that gains focus gets the mask's leading fixed characters. */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && field.text.isNullOrEmpty()) {
            apply("", autocomplete = true, caretAtEnd = true)
        }
    }

    private fun apply(text: String, autocomplete: Boolean, caretAtEnd: Boolean) {
        val result = format(text, autocomplete)
        if (result.formatted != field.text?.toString()) {
            val caret = if (caretAtEnd) result.formatted.length else minOf(field.selectionEnd, result.formatted.length)
            formatting = true
            field.setText(result.formatted)
            field.setSelection(caret.coerceAtLeast(0))
            formatting = false
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }

    /**
     * Walks the mask over the text: a slot takes the next character it accepts (others are
     * dropped); a fixed character is taken from the text when it is there and put in otherwise.
     * At the end of the text the walk stops at the next slot, or at once when not autocompleting.
     */
    private fun format(text: String, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var index = 0
        for ((position, token) in mask.withIndex()) {
            val slot = token.slot
            if (slot == null) {
                if (index < text.length && text[index] == token.char) {
                    index++
                } else if (index >= text.length && !autocomplete) {
                    return Result(formatted.toString(), extracted.toString(), noRequiredSlotFrom(position))
                }
                formatted.append(token.char)
                if (token.extracted) extracted.append(token.char)
            } else {
                while (index < text.length && !slot.accepts(text[index])) index++
                if (index >= text.length) {
                    return Result(formatted.toString(), extracted.toString(), noRequiredSlotFrom(position))
                }
                formatted.append(text[index])
                extracted.append(text[index])
                index++
            }
        }
        return Result(formatted.toString(), extracted.toString(), true)
    }

    private fun noRequiredSlotFrom(position: Int): Boolean =
        mask.subList(position, mask.size).none { it.slot?.optional == false }

    private class Result(val formatted: String, val extracted: String, val complete: Boolean)

    private class Token(val char: Char, val slot: Slot?, val extracted: Boolean)

    private enum class Slot(val symbol: Char, val optional: Boolean, private val check: (Char) -> Boolean) {
        DIGIT('0', false, Char::isDigit),
        OPTIONAL_DIGIT('9', true, Char::isDigit),
        LETTER('A', false, Char::isLetter),
        OPTIONAL_LETTER('a', true, Char::isLetter),
        LETTER_OR_DIGIT('_', false, Char::isLetterOrDigit),
        OPTIONAL_LETTER_OR_DIGIT('-', true, Char::isLetterOrDigit);

        fun accepts(char: Char) = check(char)
    }

    private companion object {
        fun parse(format: String): List<Token> {
            val tokens = ArrayList<Token>()
            var inSlots = false
            var inValue = false
            for (char in format) {
                when {
                    char == '[' && !inValue -> inSlots = true
                    char == ']' && inSlots -> inSlots = false
                    char == '{' && !inSlots -> inValue = true
                    char == '}' && inValue -> inValue = false
                    inSlots -> {
                        val slot = Slot.entries.firstOrNull { it.symbol == char }
                        tokens += if (slot != null) Token(char, slot, true) else Token(char, null, false)
                    }
                    else -> tokens += Token(char, null, inValue)
                }
            }
            return tokens
        }
    }
}
