/*
 * Paints an AppCompatTextView's text with a red-to-pink gradient taken from colour resources.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.utils

import android.graphics.LinearGradient
import android.graphics.Shader

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import ru.telbevia.app.R

fun AppCompatTextView.applyPinkGradient() {
    // The gradient spans the measured width of the current text and the text size in height. Null
    // positions spread the two colours evenly, and CLAMP repeats the end colours past the edges.
    val textShader = LinearGradient(
        0.0f,
        0.0f,
        paint.measureText(text.toString()),
        textSize,
        intArrayOf(
            ContextCompat.getColor(context, R.color.red_EB1C24),
            ContextCompat.getColor(context, R.color.pink_B756E4)
        ),
        null,
        Shader.TileMode.CLAMP
    )
    // The width comes from the text at call time, so the gradient only fits that text.
    paint.shader = textShader
}
