/*
 * Limits text in an EditText to letters of a resource-defined alphabet plus a few special symbols
 * (space and hyphen by default), with a length cap also read from resources. Each edit is checked
 * for length first; only input that fits is then filtered character by character.
 */
package ru.telbevia.app.presentation.utills.filters

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.IntegerRes
import androidx.annotation.StringRes

import ru.telbevia.app.R

class UserInfoFilter(
    context: Context,
    @StringRes lengthErrorId: Int = R.string.error_input_info_length,
    @IntegerRes maxLengthId: Int = R.integer.user_info_max_length,
    @StringRes alphabetSymbolsId: Int = R.string.user_info_alphabet,
    private val specialSymbols: CharArray = charArrayOf(' ', '-'),
    private val onLengthError: (String) -> Unit
) : InputFilter {
    private val lengthErrorMessage = context.getString(lengthErrorId)
    private val maxLength = context.resources.getInteger(maxLengthId)
    private val alphabetSymbols = context.getString(alphabetSymbolsId)
    /**
     * Built once, so the cap stays fixed for the life of this filter.
     */
    private val lengthFilter = InputFilter.LengthFilter(maxLength)

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // LengthFilter returns null when the edit fits; otherwise it returns the part that fits,
        // possibly empty, which is passed on unchanged after the error callback.
        val error = lengthFilter.filter(source, start, end, dest, dstart, dend)
        if (error != null) {
            onLengthError(lengthErrorMessage)
            return error
        }
        return filterSpecialSymbols(source, dest, dstart)
    }

    private fun filterSpecialSymbols(
        source: CharSequence?,
        dest: CharSequence?,
        dstart: Int
    ): CharSequence? {
        if (source == null) return null
        var isMatch = false
        val result = StringBuilder()
        val sourceArray = source.toString().toCharArray()
        for (index in sourceArray.indices) {
            val char = sourceArray[index]
            // The alphabet match ignores case, so one lower-case alphabet resource also admits
            // capitals.
            if (alphabetSymbols.contains(char, true)) result.append(char)
            else if (specialSymbols.contains(char)) {
                // A special symbol repeating the one before it in the source is dropped, so
                // pasting "a--b" keeps "a-b".
                val previousSymbol = sourceArray.getOrNull(index - 1)
                if (previousSymbol != null) {
                    if (previousSymbol != char) {
                        result.append(char)
                        continue
                    }
                } else {
                    // a special symbol at the start of the input must not repeat the neighbouring one in dest
                    val previousDestSymbol = dest?.getOrNull(dstart - 1)
                    // With dest "ab-" and '-' typed at dstart 3, the preceding '-' matches, so the
                    // symbol is dropped.
                    val followedDestSymbol = dest?.getOrNull(dstart)
                    if ((previousDestSymbol == null || previousDestSymbol != char) &&
                        (followedDestSymbol == null || followedDestSymbol != char)
                    ) {
                        result.append(char)
                        continue
                    }
                }
                isMatch = true
            } else isMatch = true
        }
        // Null accepts the source unchanged; a string is returned only when some character was
        // dropped.
        return if (isMatch) return result.toString() else null
    }
}

fun EditText.addLetterFilter(): EditText = apply {
    // Appends to the existing filters, so filters set earlier keep running; length errors show as
    // a short toast.
    filters = filters + UserInfoFilter(context) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
}

fun EditText.setNameInputType(): EditText = apply {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
}
