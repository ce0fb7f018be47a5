/*
 * Saves feedback values to a private SharedPreferences file that is opened lazily on first use.
 * Each save commits with apply(), so the disk write happens asynchronously.
 */
package xyz.dramenia.ui

import android.content.Context
import android.content.SharedPreferences
import org.joda.time.DateTime

internal class FeedbackPreferences(
    applicationContext: Context,
    private val settings: ViewSettings
) {
    /**
     * The Lazy is exposed publicly, so the file is opened on first access, whether that comes from
     * this class or from a caller.
     */
    val preferences: Lazy<SharedPreferences> = lazy {
        applicationContext.getSharedPreferences(
            "feedback_sdk_settings", // file name
            Context.MODE_PRIVATE
        )
    }

    private val sharedPreference: SharedPreferences by preferences

    fun saveValidationKey(value: String) {
        with(sharedPreference.edit()) {
            putString("FEEDBACK_CAMPAIGN_VALIDATION_KEY", value)
            apply()
        }
    }

    fun saveStartTimer(value: DateTime) {
        with(sharedPreference.edit()) {
            // The value is stored as epoch milliseconds, so a reader must rebuild the DateTime
            // from the long.
            putLong("FEEDBACK_START_GLOBAL_TIMER", value.millis)
            apply()
        }
    }
}
