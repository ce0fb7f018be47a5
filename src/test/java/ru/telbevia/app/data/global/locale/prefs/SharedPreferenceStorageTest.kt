/*
 * Robolectric tests that write through one SharedPreferenceStorage and read through a second one
 * built on the same application context. An assertion passes only if a separately built storage
 * finds the value. The tests cover round-trips of scalars, lists, maps, per-phone flags and sets
 * of pairs, then the defaults for keys never written. They also cover removal by a null long and
 * per-order pass data.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.analytic.types.LogAnalytics
import ru.telbevia.localstorage_api.PassStorageLocalData

/** What the app writes to its preference storage is there for the next storage over the same file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferenceStorageTest {

    /**
     * Each call builds a new instance, so a later call reads what an earlier one stored, not that
     * object's fields.
     */
    private fun storage() = SharedPreferenceStorage(RuntimeEnvironment.getApplication(), LogAnalytics())

    @Test
    fun `values the app sets are read back by a new storage`() {
        // This first storage only writes; every check below goes through a fresh one.
        storage().apply {
            token = "jwt-1"
            isLogged = true
            cityId = "77"
            cityPosition = 3
            searchHistoryList = mutableListOf("диван", "лампа")
            setSettings(hashMapOf("theme" to "dark"))
            setPrivacyPolicyAgreed("79990000000", true)
            // A set of pairs must come back with both the name and the number of each pair.
            seenFeedViewAtmosphere = setOf("Гостиная" to 3)
        }

        with(storage()) {
            assertEquals("jwt-1", token)
            assertTrue(isLogged)
            assertEquals("77", cityId)
            assertEquals(3, cityPosition)
            // The history list comes back in the order it was written.
            assertEquals(listOf("диван", "лампа"), searchHistoryList)
            assertEquals(hashMapOf("theme" to "dark"), getSettings())
            assertTrue(isPrivacyPolicyAgreed("79990000000"))
            // The flag is keyed by the exact phone string, so the same number formatted
            // differently reads as not agreed.
            assertFalse(isPrivacyPolicyAgreed("+7 999 000-00-00"))
            assertEquals(setOf("Гостиная" to 3), seenFeedViewAtmosphere)
        }
    }

    @Test
    fun `values never written read as their defaults`() {
        with(storage()) {
            assertNull(token)
            assertFalse(isLogged)
            // cityKladrId is never written, yet it reads as a fixed non-null value, unlike token,
            // which reads as null.
            assertEquals("7700000000000", cityKladrId)
            assertEquals(emptyList<String>(), searchHistoryList)
            assertEquals(HashMap<String, String>(), getSettings())
            // A missing long reads as 0, so a stored 0 cannot be told apart from no value.
            assertEquals(0L, getLongValue("never"))
        }
    }

    @Test
    fun `a null long removes the value`() {
        storage().putLongValue("lastShown", 42L)
        assertEquals(42L, storage().getLongValue("lastShown"))
        // Passing null removes the key instead of storing something, so the next read falls back
        // to 0.
        storage().putLongValue("lastShown", null)
        assertEquals(0L, storage().getLongValue("lastShown"))
    }

    @Test
    fun `pass data is kept per order and a null field reads back as null`() {
        // The write and the read compare with assertEquals, so the stored form must map back to an
        // equal value, nulls included.
        val pass = PassStorageLocalData("Иванов", true, "А123ВС", "77", null, null, true)
        storage().setPassOrderData("42", pass)

        assertEquals(pass, storage().getPassOrderData("42"))
        // Order 43 was never stored, yet the getter returns an object rather than null, with a
        // null name and a false flag.
        val other = storage().getPassOrderData("43")
        assertNull(other.responsiblePersonName)
        assertFalse(other.trailerAvailable)
    }
}
