/*
 * Appends text to a spannable builder and applies a font span to it when the font resource loads
 * and the device supports it; otherwise it appends plain text.
 */
package ru.telbevia.app.presentation.utills.extension

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun SpannableStringBuilder.appendFontSpan(context: Context, text: String, @FontRes fontRes: Int) {
    // If the font cannot be loaded, the elvis branch still appends the text, just without styling.
    ResourcesCompat.getFont(context, fontRes)?.let { font ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val fontSpan = TypefaceSpan(font)

            // save start position before append text
            val start = length

            // Example: with length 5 before appending "abc", the span covers 5 to 8; text typed at
            // 5 takes the font, text at 8 does not.
            append(text)

            // set specific span from start pos to end pos
            setSpan(fontSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            // TypefaceSpan taking a Typeface needs API 28, so older devices get plain text.
            append(text)
        }
    } ?: append(text)
}
