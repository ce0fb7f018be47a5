/*
 * Renders one editable checkout form row and validates what the user types in it.
 * DataTextFieldItem holds the row's settings, its current value and its error flags, and the
 * companion's delegate binds that item to a reused EditText. For each TextFieldType, bind sets the
 * input type, length filter, hint and listeners, then reports validity through setArrayProps or
 * removeProps, keyed by item.code. The listeners write back into the item's isError, typed and
 * focusHandled fields, which later binds and the focus listener read. bind resets the paste
 * listener and calls removeTextChangedListeners before it attaches listeners for the current item.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCheckoutDataTextFieldBinding
import ru.telbevia.app.presentation.global.validators.bracketNineDigits
import ru.telbevia.app.presentation.utills.extension.addTextListener
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isValidEmailRegex
import ru.telbevia.core_ui.setTextSafely
import ru.telbevia.core_ui.setVisibleOrGone

/**
 * Row model for the list; value, isError and isBffError are var because bind-time and listener
 * validation rewrite them, and showErrorState reads isError or isBffError to decide whether the
 * row is drawn as failing.
 */
@StabilityInferred(parameters = 0)
class DataTextFieldItem(
    override val id: Long,
    val type: TextFieldType,
    val hint: String? = null,
    val code: String,
    val mask: String? = null,
    val required: Boolean,
    val length: Int? = null,
    var value: String,
    var isError: Boolean = false,
    var isBffError: Boolean = false,
    val imeOption: Int = EditorInfo.IME_ACTION_GO,
) : Diffable<Long> {

    /**
     * Set true the first time a focused Fio, Phone, Email or Comment field changes, so
     * onTypedInField fires once per editing session; the focus listener in init resets it when
     * focus leaves.
     */
    private var typed: Boolean = false
    /**
     * Read by the Company and Field text listeners to decide whether to call onTypedInField; the
     * shown code only ever assigns it false.
     */
    private var focusHandled: Boolean = false

    companion object {
        /**
         * Builds the adapter delegate. setArrayProps and removeProps receive item.code when the
         * text passes or fails validation, updateProps gets the trimmed text when focus leaves,
         * and requestImeNextFocus gets the item id on the GO action.
         */
        fun delegate(
            setArrayProps: (String) -> Unit,
            removeProps: (String) -> Unit,
            onTypedInField: (String) -> Unit,
            updateProps: (textFieldType: TextFieldType, code: String, value: String) -> Unit,
            companyNameChange: ((String) -> Unit)? = null,
            requestImeNextFocus: ((itemId: Long) -> Unit)? = null,
        ) = stableIdDelegate<DataTextFieldItem, ItemCheckoutDataTextFieldBinding>(
            ItemCheckoutDataTextFieldBinding::inflate
        ) {
            // Runs once per created view holder, so the focus listener reads whichever item is
            // bound at the moment focus changes, not the one present when the listener was set.
            init {
                val editField = binding.editField
                editField.removeTextChangedListeners()
                editField.setOnTextPasteListener {}

                editField.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // Trimming here rewrites the text through setText, which also runs any
                        // attached text watchers, so validation sees the trimmed value before
                        // updateProps receives it.
                        editField.setText(editField.getTextString().trim())
                        updateProps(item.type, item.code, editField.text.toString())

                        // Ends the typing session so the next focused edit reports onTypedInField
                        // again.
                        item.typed = false
                    }
                }
            }

            bind {
                binding.editField.setOnTextPasteListener {}
                binding.editField.removeTextChangedListeners()

                // Replaced on every bind so the lambda captures the current item; returning true
                // consumes DONE and GO, while any other action falls through to the default
                // handling.
                binding.editField.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            context.hideSoftInput(itemView)
                            // Clearing focus triggers the init focus listener, which trims the
                            // text and calls updateProps.
                            binding.editField.clearFocus()
                            true
                        }
                        EditorInfo.IME_ACTION_GO -> {
                            // Request focus to next field via key trigger.
                            requestImeNextFocus?.invoke(item.id)
                            true
                        }
                        else -> false
                    }
                }

                // Each branch sets up the same EditText differently; fields one branch sets and
                // another doesn't keep the value from whatever item was bound to this view before.
                when (val type = item.type) {
                    is TextFieldType.Company -> {
                        val editField = binding.editField
                        editField.maxLines = 5
                        editField.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

                        // This branch uses IME_FLAG_NO_ENTER_ACTION instead of item.imeOption, so
                        // the Enter key works inside the multi-line text.
                        editField.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                        // A null length becomes Int.MAX_VALUE, which leaves no practical cap.
                        val maxLength = item.length ?: Int.MAX_VALUE
                        editField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                        editField.hint = item.hint
                        editField.setText(item.value)
                        // Puts the cursor after the last character of the restored value.
                        editField.setSelection(editField.text.toString().length)

                        editField.addTextListener { value ->
                            val isMaxLengthReached =
                                (item.length != null) &&
                                value.length == item.length
                            val isMaxLengthNotReached =
                                (item.length != null) &&
                                value.length != item.length
                            // With length null, both flags are false and the condition is true.
                            // With length set, only an exact match passes: length 10 and "abc"
                            // gives reached false and notReached true, so the condition is false.
                            val maxLengthCondition = (isMaxLengthReached || !isMaxLengthNotReached)

                            // All three checks must hold for the row to count as valid; any
                            // failure reports removeProps and marks the item as erroneous.
                            if (value.isNotBlank() && item.required && maxLengthCondition) {
                                setArrayProps(item.code)
                                item.isError = false
                            } else {
                                removeProps(item.code)
                                item.isError = true
                            }

                            // There is no typed check here, so onTypedInField and
                            // companyNameChange fire on every change while the field has focus,
                            // not only on the first one.
                            if (binding.editField.hasFocus() && !item.focusHandled) {
                                onTypedInField(item.code)
                                companyNameChange
                                    ?.invoke(value)
                            } else {
                                item.focusHandled = false
                            }

                        }

                        binding.editField.isCursorVisible = true
                        binding.commentInfoText.setVisibleOrGone(false)
                        // The error view shows the flags as they stand at bind time; the Company
                        // listener above updates isError but redraws nothing, so a change appears
                        // only on the next bind.
                        val isShowError = item.isError || item.isBffError

                        binding.showErrorState(isShowError, R.string.error_input_empty)
                    }

                    is TextFieldType.Fio -> {
                        val editField = binding.editField

                        editField.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS

                        editField.imeOptions = item.imeOption
                        // Without a configured length, input is capped at 25 characters.
                        val maxLength = item.length ?: 25
                        editField.filters = arrayOf(InputFilter.LengthFilter(maxLength))

                        // Checked against the stored value at bind time: fewer than 2 characters
                        // after trim, a non-required item, or a run of two or more non-letter,
                        // non-digit characters makes it invalid. For example, "Jo--hn" fails
                        // because of "--".
                        val valueIsNotValid =
                            item.value.trim().length < 2 ||
                                item.required.not() ||
                                hasConsecutiveSpecialChars(item.value.trim())

                        val isInvalidSymbols = hasConsecutiveSpecialChars(item.value.trim())

                        // Reports validity for the restored value before the user types anything.
                        if (valueIsNotValid) {
                            removeProps(item.code)
                            item.isError = true
                        } else {
                            setArrayProps(item.code)
                            item.isError = false
                        }

                        editField.hint = item.hint
                        // The watchers are attached only after this setText, so restoring the
                        // value does not run them.
                        editField.setText(item.value)
                        editField.setSelection(editField.text.toString().length)

                        editField.addTextChangedListener(
                            object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                    // Collapses each run of symbols to its first character as the
                                    // text changes. For example, "Anna  Maria" with two spaces
                                    // becomes "Anna Maria".
                                    s?.toString()?.let { setCleanedText(it, editField) }
                                }

                                override fun afterTextChanged(s: Editable?) {}
                            }
                        )

                        // Drops characters outside isAllowedInputChar, so digits and most
                        // punctuation are removed.
                        editField.addTextListener { value ->

                            // удаляем недопустимые символы
                            val filteredValue = buildString {
                                value.indices.forEach { i ->
                                    val char = value.getOrNull(i) ?: return@forEach
                                    if (isAllowedInputChar(char)) {
                                        append(char)
                                    }
                                }
                            }

                            // Writing the filtered text fires this listener again with clean text,
                            // so returning here leaves validation to that second pass.
                            if (filteredValue != value) {
                                editField.setText(filteredValue)
                                editField.setSelection(editField.text?.length.intOrZero())
                                return@addTextListener
                            }

                            val clearedValue = value.trim()

                            // A value of 2 or more characters on a non-required item matches
                            // neither branch, so the previous props and isError stay as they were.
                            if (clearedValue.length >= 2 && item.required) {
                                setArrayProps(item.code)
                                item.isError = false
                            } else if (clearedValue.length < 2) {
                                removeProps(item.code)
                                item.isError = true
                            }

                            if (item.typed.not() && editField.isFocused) {
                                onTypedInField(item.code)
                                item.typed = true
                            }

                            val isShowError = item.isError || item.isBffError
                            // Redrawn on every change, always with the empty-input message, even
                            // though bind may have shown the wrong-symbols message.
                            binding.showErrorState(isShowError, R.string.error_input_empty)
                        }

                        // The wrong-symbols message is shown only when the stored value contains a
                        // run of symbols at bind time.
                        val validationErrorMessage =
                            if (isInvalidSymbols) {
                                R.string.error_input_wrong_symbols
                            } else {
                                R.string.error_input_empty
                            }

                        val isShowError = item.isError || item.isBffError
                        binding.showErrorState(
                            isShowError, validationErrorMessage
                        )
                        binding.commentInfoText.setVisibleOrGone(false)
                    }

                    is TextFieldType.Phone -> {
                        // The row counts as valid only when the stored value is at least as long
                        // as the mask, or 24 characters when there is no mask. Shorter values
                        // leave the flags untouched here.
                        if (item.value.length >= (item.mask?.length ?: 24) && item.required) {
                            setArrayProps(item.code)
                            item.isError = false
                        }

                        val editField = binding.editField
                        editField.inputType = InputType.TYPE_CLASS_PHONE
                        editField.isEnabled = true
                        editField.hint = item.hint

                        editField.setText(item.value)
                        editField.setSelection(editField.text.toString().length)

                        binding.commentInfoText.setVisibleOrGone(false)

                        val isShowError = item.isError || item.isBffError
                        binding.showErrorState(
                            showError = isShowError,
                            messageRes = R.string.write_us_user_data_phone_empty_error
                        )

                        // Uses the mask after bracketNineDigits when one is set, otherwise the
                        // fixed format string.
                        val format = item.mask?.bracketNineDigits()
                            ?: "+7 [000] [000] [00] [00]"

                        val maskListenerPhone =
                            object : MaskedTextChangedListener.ValueListener {
                                override fun onTextChanged(
                                    maskFilled: Boolean,
                                    extractedValue: String,
                                    formattedValue: String
                                ) {
                                    // When the only input is "8", the field is rewritten to "+7".
                                    // This setText passes through the mask listener again.
                                    if (
                                        extractedValue == "8"
                                        && binding.editField.text?.toString() == "8"
                                    ) {
                                        binding.editField.setText("+7")
                                    }

                                    // A filled mask on a required item is valid, and an unfilled
                                    // mask is invalid. A filled mask on a non-required item keeps
                                    // the previous state.
                                    if (maskFilled && item.required) {
                                        setArrayProps(item.code)
                                        item.isError = false
                                    } else if (!maskFilled) {
                                        removeProps(item.code)
                                        item.isError = true
                                    }

                                    if (item.typed.not() && binding.editField.isFocused) {
                                        onTypedInField(item.code)
                                        item.typed = true
                                    }
                                }
                            }
                        // As a TextWatcher, the library listener formats text to the mask while
                        // typing and passes the maskFilled flag and the extracted and formatted
                        // values to maskListenerPhone.
                        val listener = MaskedTextChangedListener(
                            format,
                            binding.editField,
                            maskListenerPhone
                        )

                        binding.editField.addTextChangedListener(listener)

                        // Pasted text goes to handlePaste instead of the default paste path.
                        binding.editField.setOnTextPasteListener {
                            binding.editField.handlePaste()
                        }

                        if (item.value.length >= (item.mask?.length ?: 24) && item.required) {
                            setArrayProps(item.code)
                            item.isError = false
                        }

                        val editFieldDouble = binding.editField
                        editFieldDouble.inputType = InputType.TYPE_CLASS_PHONE
                        // imeOptions is set only in this second setup block.
                        editFieldDouble.imeOptions = item.imeOption
                        editFieldDouble.isEnabled = true
                        editFieldDouble.hint = item.hint

                        // This setText runs with the mask listener attached, so the stored value
                        // is formatted by the mask, and maskListenerPhone can update props and
                        // isError before showErrorState below reads them.
                        editFieldDouble.setText(item.value)
                        editFieldDouble.setSelection(editFieldDouble.text.toString().length)

                        binding.commentInfoText.setVisibleOrGone(false)

                        binding.showErrorState(
                            item.isError || item.isBffError,
                            R.string.write_us_user_data_phone_empty_error
                        )
                    }

                    is TextFieldType.Email -> {
                        // Validates the trimmed stored value at bind time; a non-required item
                        // always takes the removeProps branch here.
                        if (item.value.trim().isValidEmailRegex() && item.required) {
                            setArrayProps(item.code)
                            item.isError = false
                        } else {
                            removeProps(item.code)
                            item.isError = true
                        }

                        val editField = binding.editField

                        editField.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        editField.imeOptions = item.imeOption

                        editField.hint = item.hint

                        editField.setText(item.value)
                        editField.setSelection(editField.text.toString().length)

                        // Reads the text from the field instead of the lambda argument. A valid
                        // address on a non-required item changes nothing, and this listener does
                        // not redraw the error view.
                        editField.addTextListener { _ ->
                            if (editField.text.toString().trim().isValidEmailRegex()
                                && item.required
                            ) {
                                setArrayProps(item.code)
                                item.isError = false
                            } else if (
                                editField.text.toString().trim().isValidEmailRegex()
                                    .not()
                            ) {
                                removeProps(item.code)
                                item.isError = true
                            }

                            if (item.typed.not() && binding.editField.isFocused) {
                                onTypedInField(item.code)
                                item.typed = true
                            }
                        }

                        binding.commentInfoText.setVisibleOrGone(false)

                        val isShowError = item.isError || item.isBffError
                        binding.showErrorState(isShowError, R.string.order_registration_your_data_email_error)
                    }

                    is TextFieldType.Field -> {
                        // "DIGITS" in the type's string gives a numeric keyboard that allows a
                        // sign and a decimal point; any other string gives capitalised-word text.
                        binding.editField.inputType =
                            if (type.type == "DIGITS") {
                                InputType.TYPE_CLASS_NUMBER or
                                    InputType.TYPE_NUMBER_FLAG_SIGNED or
                                    InputType.TYPE_NUMBER_FLAG_DECIMAL
                            } else {
                                InputType.TYPE_TEXT_FLAG_CAP_WORDS
                            }

                        val maxLength = item.length ?: Int.MAX_VALUE
                        binding.editField.filters = arrayOf(InputFilter.LengthFilter(maxLength))

                        binding.editField.hint = item.hint
                        binding.editField.setText(item.value)
                        binding.commentInfoText.setVisibleOrGone(false)

                        val isShowError = item.isError || item.isBffError
                        binding.showErrorState(isShowError, R.string.error_input_empty)

                        // Uses the same exact-length rule as Company, but this listener also
                        // redraws the error view and resets the cursor visibility on every change.
                        binding.editField.addTextListener { value ->
                            val isMaxLengthReached =
                                (item.length != null) && value.length == item.length
                            val isMaxLengthNotReached =
                                (item.length != null) && value.length != item.length
                            val maxLengthCondition = (isMaxLengthReached || !isMaxLengthNotReached)

                            if (value.isNotBlank() && item.required && maxLengthCondition) {
                                setArrayProps(item.code)
                                item.isError = false
                            } else {
                                removeProps(item.code)
                                item.isError = true
                            }

                            // Fires on every change while focused, with no typed check.
                            if (binding.editField.hasFocus() && !item.focusHandled) {
                                onTypedInField(item.code)
                            } else {
                                item.focusHandled = false
                            }

                            binding.editField.isCursorVisible = true

                            val isShowError = item.isError || item.isBffError
                            binding.showErrorState(isShowError, R.string.error_input_empty)
                        }
                    }

                    is TextFieldType.Comment -> {
                        binding.editField.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        binding.editField.imeOptions = item.imeOption

                        val maxLength = item.length ?: Int.MAX_VALUE
                        binding.editField.filters = arrayOf(InputFilter.LengthFilter(maxLength))

                        // Attached before the setText below, so restoring the value at bind also
                        // runs this validation once. It only reports props and never sets isError.
                        binding.editField.addTextListener { value ->

                            if (value.trim().length >= 2 && item.required) {
                                setArrayProps(item.code)
                            } else if (value.trim().length < 2) {
                                removeProps(item.code)
                            }

                            if (item.typed.not() && binding.editField.isFocused) {
                                onTypedInField(item.code)
                                item.typed = true
                            }
                        }

                        binding.editField.error = null

                        // Comment rows never show an error, whatever isError or isBffError hold.
                        binding.showErrorState(false, R.string.error_input_empty)

                        // Uses a fixed string resource for the hint; item.hint is not used for
                        // this type.
                        binding.editField.setHint(R.string.order_registration_comment_field_hint)
                        binding.editField.setText(item.value)

                        // Only the Comment branch shows commentInfoText; every other branch hides
                        // it, because views are reused between types.
                        binding.commentInfoText.setVisibleOrGone(true)
                    }
                }
            }

            callback {
                // Clears focus held within a row that is leaving the window. That runs the init
                // focus listener, which trims the text and calls updateProps for the current item.
                setOnViewDetachedFromWindow { _, holder ->
                    if (holder.itemView.hasFocus()) {
                        holder.itemView.clearFocus()
                    }
                }
            }
        }

        /**
         * True when the text has two or more adjacent characters that are neither a letter nor a
         * digit in any script. For example, "a, b" matches on ", ".
         */
        private fun hasConsecutiveSpecialChars(s: String): Boolean {
            val pattern = "([^\\p{L}\\p{N}]){2,}".toRegex()
            return pattern.containsMatchIn(s)
        }
        /**
         * Replaces each such run with its first character. For example, "a,  b" has the run ",  ",
         * so it becomes "a,b".
         */
        private fun removeSecondConsecutiveSpecialChar(s: String): String {
            val pattern = "([^\\p{L}\\p{N}]){2,}".toRegex() // \p{L} — любая буква, \p{N} — любая цифра
            return pattern.replace(s) { matchResult: MatchResult ->
                matchResult.value.substring(0, 1)
            }
        }
        /**
         * Writes only when a run exists. The write fires the watcher again, but the second pass
         * finds no runs, so the loop stops after one rewrite.
         */
        private fun setCleanedText(text: String, editField: EditText) {
            val hasConsecutive = hasConsecutiveSpecialChars(text)

            if (hasConsecutive) {
                val cleaned = removeSecondConsecutiveSpecialChar(text)
                editField.setTextSafely(cleaned, true)
            }
        }

        /**
         * Allows Latin and Cyrillic letters in either case, plus hyphen, apostrophe and space.
         */
        private fun isAllowedInputChar(ch: Char): Boolean {
            return "ABCDEFGHIJKLMNOPQRSTUVWXYZАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ-' "
                .contains(ch, ignoreCase = true)
        }

        /**
         * An error shows the message and tints the field red; otherwise the message is hidden and
         * the tint goes back to grey.
         */
        private fun ItemCheckoutDataTextFieldBinding.showErrorState(
            showError: Boolean,
            @StringRes messageRes: Int
        ) {
            val context = root.context
            if (showError) {
                errorText.visibility = View.VISIBLE
                errorText.text = context.getString(messageRes)
                ViewCompat.setBackgroundTintList(
                    editField,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_DA0916))
                )
            } else {
                errorText.visibility = View.GONE
                ViewCompat.setBackgroundTintList(
                    editField,
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_e2e4e8))
                )
            }
        }

    }

    /**
     * Selects the bind branch. Company and Field carry a string, and only Field's string is read,
     * in its comparison with "DIGITS".
     */
    @StabilityInferred(parameters = 1)
    sealed class TextFieldType {
        data class Company(val type: String) : TextFieldType()
        data class Field(val type: String) : TextFieldType()
        object Email : TextFieldType()

        object Phone : TextFieldType()
        object Comment : TextFieldType()
        object Fio : TextFieldType()
    }

    /**
     * Lists only the constructor properties; typed and focusHandled are not printed.
     */
    override fun toString(): String {
        return "DataTextFieldItem(id=$id, type=$type, hint=$hint, code=$code, mask=$mask, required=$required, length=$length, value=$value, isError=$isError, isBffError=$isBffError, imeOption=$imeOption)"
    }

    /**
     * Compares every constructor property, including the mutable value and error flags. The
     * private typed and focusHandled fields are not compared, so they never make two items
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataTextFieldItem) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (hint != other.hint) return false
        if (code != other.code) return false
        if (mask != other.mask) return false
        if (required != other.required) return false
        if (length != other.length) return false
        if (value != other.value) return false
        if (isError != other.isError) return false
        if (isBffError != other.isBffError) return false
        if (imeOption != other.imeOption) return false

        return true
    }

    /**
     * Covers the same fields as equals, using the usual multiply-by-31 fold, with 0 for each null
     * optional.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + code.hashCode()
        result = 31 * result + (mask?.hashCode() ?: 0)
        result = 31 * result + required.hashCode()
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + value.hashCode()
        result = 31 * result + isError.hashCode()
        result = 31 * result + isBffError.hashCode()
        result = 31 * result + imeOption.hashCode()
        return result
    }

}
