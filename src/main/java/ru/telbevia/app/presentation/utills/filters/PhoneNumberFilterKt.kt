package ru.telbevia.app.presentation.utills.filters

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import ru.telbevia.app.presentation.utills.filters.utils.charsToBuilder
import ru.telbevia.app.presentation.utills.filters.utils.extractMaskedChars
import ru.telbevia.app.presentation.utills.filters.utils.isMaskChar

private val prefixes = listOf("+", "7", "8")

fun EditText.buildMaskedText(
    prefix: CharSequence = "+7",
    mask: CharSequence = "+7 000 000 00 00"
): String {
    val formattingValue = extractMaskedChars(mask, text.toString()).charsToBuilder()
    return "$prefix$formattingValue"
}

/**
 * Значения по умолчанию: без проверки, без изменения значения и префикса
 */
private fun defaultEmptyValueMatcher(newValue: String): Boolean = true
private fun defaultCodePhoneNumberApplier(newValue: String): String = newValue
private fun defaultEmptyPrefixDetector(currentValue: CharSequence): CharSequence = currentValue

/**
 * Проверяем, что в номере присутствует цифра 9
 */
private fun defaultRuPhoneMatcher(newValue: String) : Boolean = newValue.contains("9")

/**
 * Приводим введенную строку к заданному паттерну
 */
private fun formatPhoneNumber(
    newValue: String,
    mask: String,
): String? {
    val minLength = 10
    // Only digits count. A leading 7 or 8 before ten more digits is dropped; fewer than ten digits
    // gives null, and longer input is cut to its first ten.
    val digits = newValue.filter { it.isDigit() }
    val rawValue = (if (digits.length > minLength && digits.first() in "78") digits.drop(1) else digits).take(minLength)
    if (rawValue.length < minLength) return null
    var localValuesCounts = 0
    //pattern
    val targetPattern = mask.trim()
    //update value by pattern
    val maskChars = targetPattern.map { char ->
        if (isMaskChar(char)) {
            // Each mask slot takes the next kept character in order; past the end, getOrNull
            // yields null and the mask character stays.
            rawValue.getOrNull(localValuesCounts++) ?: char
        } else char
    }
    return maskChars.charsToBuilder().toString()
}

/**
 * Определяем префикс страны: если введен символ «+», «7» или «8»,
 * предлагаем единый префикс «+7 » в начале вводимого пользователем текста
 */
private fun defaultRuPrefixDetector(currentValue: CharSequence) : CharSequence? {
    // The whole text must equal one entry, so "+7" or "89" returns null. The suggested prefix ends
    // with a space.
    return if (currentValue in prefixes) "+7 " else null
}

/**
 * Расширения для [EditText]
 *
 *
 * В [valueListener] признак завершенности ввода передается вместе с результатом [valueMatcher]
 */
fun EditText.applyPhoneNumberListener(
    setHintAsMask: Boolean,
    mask: CharSequence,
    valueMatcher: (String) -> Boolean = { true },
    valueApplier: (String) -> String?,
    prefixDetector: (CharSequence) -> CharSequence?,
    valueListener: (rawValue: String, newValue: String, valueSectionsEnd: Boolean) -> Unit,
    updateEditorListener: ((Boolean) -> Unit)? = null
): EditText {
    val filter = PhoneNumberFilter(
        editText = this,
        mask = mask,
        valueApplier = valueApplier,
        prefixDetector = { it?.let(prefixDetector) },
        onValueListener = { rawVal, val2, val3 ->
            valueListener(rawVal, val2, valueMatcher(val2) && val3)
        },
        updateEditorListener = { valueSectionsEnd ->
            updateEditorListener?.invoke(valueSectionsEnd)
        }
    )
    // Android applies filters in array order, each to the previous result, so the cap of
    // mask.length (16 for the default mask) acts on PhoneNumberFilter's output.
    val inputFilters = mutableListOf<InputFilter>().apply {
        add(filter)
        add(InputFilter.LengthFilter(mask.length))
    }
    this.filters = inputFilters.toTypedArray()
    this.inputType = InputType.TYPE_CLASS_PHONE
    if (setHintAsMask) this.hint = mask
    return this
}

fun EditText.applyRuPhoneNumberListener(
    mask: String = "+7 000 000 00 00",
    valueMatcher: (String) -> Boolean = ::defaultRuPhoneMatcher,
    valueApplier: (String) -> String? = { formatPhoneNumber(it, mask) },
    prefixDetector: (CharSequence) -> CharSequence? = ::defaultRuPrefixDetector,
    valueListener: (rawValue: String, newValue: String, valueSectionsEnd: Boolean) -> Unit,
    updateEditorListener: ((Boolean) -> Unit)? = null
): EditText {
    return this.applyPhoneNumberListener(
        setHintAsMask = false,
        mask = mask,
        valueMatcher = valueMatcher,
        valueApplier = valueApplier,
        prefixDetector = prefixDetector,
        valueListener = { rawValue, newRawValue, valueSectionsEnd ->
            val value = "+7" + newRawValue
            valueListener(rawValue, value, valueSectionsEnd)
        },
        updateEditorListener = updateEditorListener
    ).also {
        // The filters are set aside for this call, so this text is not passed through them.
        val installedFilters = filters
        filters = arrayOf()
        setText("+7")
        filters = installedFilters
    }
}

fun EditText.applySMSCodeNumberListener(
    valueMatcher: (String) -> Boolean = ::defaultEmptyValueMatcher,
    valueApplier: (String) -> String? = ::defaultCodePhoneNumberApplier,
    prefixDetector: (CharSequence) -> CharSequence? = ::defaultEmptyPrefixDetector,
    valueListener: (rawValue: String, newValue: String, valueSectionsEnd: Boolean) -> Unit,
): EditText {
    // The four-character mask also caps input at four through LengthFilter.
    return this.applyPhoneNumberListener(
        setHintAsMask = false,
        mask = "0000",
        valueMatcher = valueMatcher,
        valueApplier = valueApplier,
        prefixDetector = prefixDetector,
        valueListener = valueListener
    )
}

/**
 * Caps the text at maxLength, as InputFilter.LengthFilter does, and calls onMaxLengthReached
 * whenever input is cut or the text reaches maxLength.
 */
fun EditText.addMaxLengthFilter(maxLength: Int, onMaxLengthReached: () -> Unit) {
    val lengthFilter = InputFilter.LengthFilter(maxLength)
    filters += InputFilter { source, start, end, dest, dstart, dend ->
        val result = lengthFilter.filter(source, start, end, dest, dstart, dend)
        val newLength = dest.length - (dend - dstart) + (end - start)
        if (result != null || newLength >= maxLength) {
            onMaxLengthReached()
        }
        result
    }
}

/**
 * The phone typed into a field masked by applyRuPhoneNumberListener, as "+7" and the digits after
 * the +7 prefix; empty when no digits follow it.
 */
fun EditText.phoneNumberText(): String {
    val digits = text.toString().removePrefix("+7").filter { it.isDigit() }
    return if (digits.isEmpty()) "" else "+7$digits"
}
