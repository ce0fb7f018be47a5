/*
 * Checks applyRuPhoneNumberListener on an EditText inside a live activity. The formatted text is
 * posted to the view, so it only appears after the main looper runs. A bare ten-digit number and
 * one starting with +7 must end in the same masked text. The value listener gets the digits with
 * +7 in front and no spaces.
 */
package ru.telbevia.app.presentation.utills.filters

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The phone field of sign-in and the other forms, as applyRuPhoneNumberListener sets it up. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberFilterTest {

    @Test
    fun `a pasted number fills the mask in its own order`() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // attached, as in a form: the filter posts its formatted text to the view
        val field = EditText(screen).also(screen::setContentView)
        var entered = ""
        field.applyRuPhoneNumberListener(valueListener = { _, value, _ -> entered = value })

        // setText delivers the whole number in one change, as a paste does.
        field.setText("9123456789")
        // Runs the posted update; before this the field still holds the raw input.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("+7 912 345 67 89", field.text.toString())
        assertEquals("+79123456789", entered)
    }

    @Test
    fun `a pasted number with its country code fills the mask with its ten digits`() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(screen).also(screen::setContentView)
        field.applyRuPhoneNumberListener(valueListener = { _, _, _ -> })

        // The country code is expected to be dropped before the mask is filled, leaving the same
        // ten digits as in the first test.
        field.setText("+79123456789")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("+7 912 345 67 89", field.text.toString())
    }
}
