package xyz.dramenia.ui

import android.graphics.Typeface
import ru.ixrenia.pub.sdk.UxFbFont

/**
 * Exposes a theme's UxFbFont as TextStyle2: getColor gives the font weight (the value the text
 * styler hands to TypefaceCompat.create as the weight), withTypeface the font's typeface or the
 * given one styled with its weight and italic, getSize its size.
 */
internal class TextStyleAdapter(
    private val uxFbFont: UxFbFont,
) : TextStyle2 {
    override fun getColor(): Int = uxFbFont.weight

    override fun withTypeface(tint: Typeface): Typeface = uxFbFont.wrap(tint)

    override fun getSize(): Dimension2 = DimenAdapter(uxFbFont.size)
}
