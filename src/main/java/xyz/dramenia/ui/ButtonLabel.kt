/*
 * A Compose text that takes its size and typeface from a TextStyle2 and its colour from an
 * IntValueSource, aligned to the start unless told otherwise.
 */
package xyz.dramenia.ui

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * A plain one-style text (button captions, counters, warnings) in the theme's size, typeface and
 * colour.
 */
@Composable
fun ButtonLabel(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextStyle2,
    color: IntValueSource,
    align: TextAlign = TextAlign.Start,
) {
    // Color(Int) reads the value as packed ARGB, and the style's size value is taken as sp.
    Text(
        text = text,
        modifier = modifier,
        color = Color(color.intValue),
        fontSize = fontSize.size.value.sp,
        fontFamily = FontFamily(fontSize.withTypeface(Typeface.DEFAULT)),
        textAlign = align,
    )
}
