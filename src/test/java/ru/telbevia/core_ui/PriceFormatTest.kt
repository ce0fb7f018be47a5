/*
 * Robolectric tests, run under a bare Application, of formatNumberRu and formatPrice: thousands
 * split by a no-break space, a comma before two decimals, and a spanned price.
 */
package ru.telbevia.core_ui

import android.app.Application
import android.text.style.TextAppearanceSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.R

/** Prices are grouped the Russian way, with the rouble sign styled apart from the number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFormatTest {

    @Test
    fun `whole numbers are grouped by thousands, fractions get two decimals`() {
        assertEquals("49\u00A0990", 49990.formatNumberRu())
        assertEquals("1\u00A0234,50", 1234.5.formatNumberRu())
    }

    @Test
    fun `a price ends in the rouble sign, which takes its own style with the space before it`() {
        val price = formatPrice(RuntimeEnvironment.getApplication(), 49990L, R.style.AppTheme, R.style.AppTheme)

        assertEquals("49\u00A0990 ₽", price.toString())
        val spans = price.getSpans(0, price.length, TextAppearanceSpan::class.java)
        // The spans split the price into the number at 0–6 and the space with the sign at 6–8;
        // with AppTheme given for both styles, only the ranges are checked.
        assertEquals(listOf(0 to 6, 6 to 8), spans.map { price.getSpanStart(it) to price.getSpanEnd(it) })
    }
}
