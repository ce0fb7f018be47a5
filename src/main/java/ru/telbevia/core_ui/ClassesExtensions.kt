/*
 * Stateless helpers on strings, numbers, nullable primitives, RecyclerView and EditText. They
 * cover landing-link detection from a URL query parameter, email and hex color checks,
 * Russian-locale number formatting, dp-to-px conversion, and null-to-default fallbacks. No helper
 * keeps state or depends on call order.
 */
package ru.telbevia.core_ui

import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.text.InputType
import android.util.Patterns
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import java.util.regex.Pattern

/**
 * Отвечает на вопрос: Присутствует данный [decor] в [RecyclerView]
 */
fun RecyclerView.hasItemDecoration(decor: RecyclerView.ItemDecoration?): Boolean {
    if (decor == null) {
        return false
    }
    repeat(itemDecorationCount) { index ->
        if (getItemDecorationAt(index) == decor) {
            return true
        }
    }
    return false
}

fun Number.formatNumberRu(): String {
    // Double and Float get grouping and two decimals, so 1234.5 becomes 1 234,50 with Russian
    // separators; other Number types go through %,d.
    val format = if (this is Double || this is Float) "%,.02f" else "%,d"
    return String.format(Locale("ru"), format, this)
}

fun String.parseHexColor(): Int {
    return when {
        // Strings that already contain # are passed as is, otherwise one is prefixed, so ff0000
        // becomes #ff0000; Color.parseColor throws IllegalArgumentException on bad input.
        contains("#") -> Color.parseColor(this)
        else -> Color.parseColor("#$this")
    }
}

fun String?.getLandingPath(): String? {
    // Returns null unless _mbapp_type equals landing; a path /promo/sale/ becomes promo/sale after
    // the leading slash and one trailing slash are dropped.
    return this
        ?.let(Uri::parse)
        ?.takeIf { it.getQueryParameter("_mbapp_type") == "landing" }
        ?.path
        ?.drop(1)
        ?.let { path ->
            if (path.lastOrNull() == '/') {
                path.dropLast(1)
            } else {
                path
            }
        }
}

/**
 * Возвращает true если текст [String] пустой либо является строковым эквивалентом [Int] со значением 0
 */
fun String.isBlankOrZero() = isBlank() || (toIntOrNull() == 0)

/**
 * Возвращает true если текст является валидным email адресом
 */
fun String?.isValidEmailRegex(): Boolean {
    // The pattern is compiled on every call; dotted local parts are allowed, and the last domain
    // label must be 2 to 20 Latin letters.
    return if (this != null) Pattern.compile("^([a-zA-Z0-9_-]+\\.)*[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)*\\.[a-zA-Z]{2,20}$").matcher(this).matches() else false
}

/**
 * Возвращает true если текст [String] пустой либо является строковым эквивалентом [Int] со значением 0
 */
fun String.isEmptyOrZero() = isEmpty() || (toIntOrNull() == 0)

fun String?.hasLandingType(): Boolean {
    // Unlike getLandingPath, null input or a missing parameter gives false, because equals on the
    // null result compares it with landing.
    return this
        ?.let(Uri::parse)
        ?.getQueryParameter("_mbapp_type")
        .equals("landing")
}

fun Int?.isNullOrZero() = this == null || this == 0

fun String.isPdfUrl(): Boolean {
    // Only the path is checked, so a query such as ?file=a.pdf does not count; a missing path is
    // treated as empty.
    val path = Uri.parse(this).path ?: ""
    return path.endsWith(".pdf", ignoreCase = true)
}

fun Boolean?.isTrue() = this == true

fun String?.isValidHexColor(): Boolean {
    // Accepts exactly 3, 6 or 8 hex digits after #.
    val pattern = Pattern.compile("^#([a-fA-F0-9]{8}|[a-fA-F0-9]{6}|[a-fA-F0-9]{3})$")
    return !this.isNullOrBlank() && pattern.matcher(this).matches()
}

fun Boolean?.booleanOrFalse() = this ?: false

fun Boolean?.booleanOrTrue() = this ?: true

fun Double?.doubleOrZero() = this ?: 0.0

fun Float?.floatOrZero() = this ?: 0f

fun Int?.intOrZero() = this ?: 0

fun Long?.longOrZero() = this ?: 0L

/**
 * Удалит все ItemDecoration из [RecyclerView]
 */
fun RecyclerView.clearItemDecorations() {
    while (itemDecorationCount > 0) {
        // Removing at index 0 until the count reaches zero avoids the index shifting that a
        // forward loop would hit.
        removeItemDecorationAt(0)
    }
}

/**
 * Установит общее состояние у [EditText] отвечающий за ввод информации в дальнейшем
 */
fun EditText.setEditableState(isDisabled: Boolean, inputType: Int = InputType.TYPE_NULL) {
    // isDisabled only controls focus; inputType is applied in both cases and defaults to
    // TYPE_NULL.
    isFocusable = !isDisabled
    isFocusableInTouchMode = !isDisabled
    setInputType(inputType)
}

/**
 * true becomes True and false becomes False.
 */
fun Boolean.boolToCapitalizedString() = this.toString().replaceFirstChar { it.uppercaseChar() }

/**
 * Конвертирует 'Int' dp в px
 */
fun Number.dpToPx(): Int {
    // The number is truncated to Int before scaling, so 1.5 at density 2.0 gives 2, not 3, and the
    // product is truncated again.
    return (this.toInt() * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Обертка над `lazy(LazyThreadSafetyMode.NONE)`
 */
fun <T> createLazyNone(operation: () -> T): Lazy<T> {
    // NONE skips synchronization, so the value must be read from one thread only, or operation may
    // run more than once.
    return lazy(LazyThreadSafetyMode.NONE) {
        operation()
    }
}

/**
 * Surrounding whitespace is ignored here, unlike isValidEmailRegex.
 */
val String.isValidEmail get() = trim().matches(Patterns.EMAIL_ADDRESS.toRegex())
