package ru.telbevia.core_ui

import android.text.Spanned
import androidx.core.text.HtmlCompat
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The lazy match ends each tag at its first '>', and (.|\n) lets a tag span line breaks.
 */
fun String.stripHtmlTags(): String = this.replace("<(.|\n)*?>".toRegex(), "")

fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Takes the last path segment of the link without its query part. */
fun extractYoutubeId(url: String): String =
    url.replace("watch?v=", "").substringAfterLast("/").substringBefore("?")

fun youtubeThumbnailUrl(videoUrl: String): String = "https://img.youtube.com/vi/${extractYoutubeId(videoUrl)}/0.jpg"

/** A name is invalid when it is blank, contains "--" or starts or ends with a hyphen. */
fun isInvalidName(name: String): Boolean {
    // Trimming first keeps surrounding spaces from hiding a leading or trailing hyphen.
    val trimmedName = name.trim()
    return trimmedName.isBlank() || trimmedName.contains("--") || trimmedName.startsWith("-") || trimmedName.endsWith("-")
}

@OptIn(ExperimentalContracts::class)
fun String?.isNotNullOrEmpty(): Boolean {
    // Lets callers smart-cast the receiver to String after a true result.
    contract {
        returns(true) implies (this@isNotNullOrEmpty != null)
    }
    return isNullOrEmpty().not()
}

/**
 * Separator is a bare comma, so [1, 2] gives "1,2".
 */
fun <T> Iterable<T>.joinToString(transform: ((T) -> CharSequence)?): String =
    joinToString(",", transform = transform)

/**
 * Функция для возврата значения, если оно не равно Null
 *
 * @return - возвращает текущее значение, если оно не равно Null, если равно, то возвращает "no"
 * */
fun String?.orNo(): String = this ?: "no"

fun String.replaceNonDigits(replacement: String = ""): String = replace("\\D".toRegex(), replacement)
