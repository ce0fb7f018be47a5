/*
 * Drives SignInValidator, built from the three field validators, through its callback API, and
 * turns each callback into a return value. Password results come back as a pair: whether the value
 * is valid, and a numeric code. The table of cases below fixes which code each failure gives and
 * which rule is reported first.
 */
package ru.telbevia.app.presentation.global.validators

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-in by e-mail form's rules, as its presenter asks them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInValidatorTest {

    private val validator = SignInValidator(EmailValidator(), CardNumberValidator(), PasswordValidator())

    private fun email(value: String): Boolean {
        var valid: Boolean? = null
        validator.validateEmail(value) { valid = it }
        // The !! makes a test fail with a NullPointerException if the validator never calls back.
        return valid!!
    }

    private fun password(value: String, repeat: String? = null): Pair<Boolean, Int> {
        var result: Pair<Boolean, Int>? = null
        if (repeat == null) {
            validator.validatePassword(value) { ok, code -> result = ok to code }
        } else {
            validator.validatePasswordWithRepeat(value, repeat) { ok, code -> result = ok to code }
        }
        return result!!
    }

    @Test
    fun `an address is checked without its surrounding spaces`() {
        // The spaces around the address are trimmed before the check, so this passes, while an
        // address with nothing after the @ fails.
        assertEquals(true, email("  buyer@mail.example "))
        assertEquals(false, email("buyer@"))
        assertEquals(false, email(""))
    }

    @Test
    fun `a password reports the first rule it breaks`() {
        assertEquals(false to 2, password(""))
        // Five characters fail with code 1, six pass; an empty value gives code 2 rather than the
        // length code.
        assertEquals(false to 1, password("abc12"))
        assertEquals(false to 3, password("abc 123"))
        assertEquals(true to 0, password("abc123"))
        // With a repeat, a mismatch (code 4) is reported even when the first password is empty;
        // two empty fields give code 2.
        assertEquals(false to 4, password("", "abc123"))
        assertEquals(false to 2, password("", ""))
        assertEquals(true to 0, password("abc123", "abc123"))
    }
}
