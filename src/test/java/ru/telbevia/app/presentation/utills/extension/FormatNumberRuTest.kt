package ru.telbevia.app.presentation.utills.extension

import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's own number format, the one most screens call for prices and counts. */
class FormatNumberRuTest {

    @Test
    fun `whole numbers are grouped by thousands, fractions get two decimals`() {
        assertEquals("1\u00A0234\u00A0567", 1234567L.formatNumberRu())
        assertEquals("990", 990.formatNumberRu())
        assertEquals("12\u00A0345,60", 12345.6f.formatNumberRu())
    }
}
