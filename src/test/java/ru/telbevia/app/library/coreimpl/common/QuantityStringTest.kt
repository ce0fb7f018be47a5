/*
 * Checks, through Robolectric under the ru resource qualifier, that
 * AndroidResourceManager.getQuantityString picks the Russian plural form each count needs.
 */
package ru.telbevia.app.library.coreimpl.common

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.R

/** Counts take the Russian plural form their number asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "ru")
class QuantityStringTest {

    @Test
    fun `one, few and many take their own forms`() {
        val resources = AndroidResourceManager(RuntimeEnvironment.getApplication())

        // 21 takes the same form as 1, while 11 takes the same form as 5: Russian plural rules go
        // by the last digits, and 11 to 14 are exceptions to that.
        assertEquals(
            listOf("1 бонус", "3 бонуса", "5 бонусов", "21 бонус", "11 бонусов"),
            listOf(1, 3, 5, 21, 11).map { resources.getQuantityString(R.plurals.bonuses, it) },
        )
    }
}
