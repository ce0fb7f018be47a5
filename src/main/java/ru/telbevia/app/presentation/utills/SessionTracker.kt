/*
 * Tracks app sessions in seconds and persists the start and end times in PreferenceStorage, where
 * -1.0 means unset. endSession reports the seen atmosphere pairs, stores the end time and starts
 * the timer manager. startSession stops the timer manager. It then either opens a new session or
 * keeps the stored one when the app returns within 20 seconds of the last end. trackSessionEnd
 * reports the duration between the stored start and end, and trackSessionStart sends the start
 * properties.
 */
package ru.telbevia.app.presentation.utills

import java.util.Date
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.domain.analytics.workers.RubblesTimerManager
import ru.telbevia.core_ui.secondsToDate
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber

class SessionTracker(
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val rubblesTimerManager: RubblesTimerManager
) {

    /**
     * Used as the session start when endSession finds no stored start.
     */
    private val createdAt = currentTimeSeconds()

    private fun isSessionActive(now: Double): Boolean {
        val sessionEnd = prefs.timeSessionEnd
        if (sessionEnd == -1.0) {
            return false
        }
        // With a stored end of 1000.0, a now of 1015.0 gives 15, which is under 20, so the session
        // is active; a now of 1025.0 is not active. A negative difference also counts as active.
        return now - sessionEnd < LIMIT
    }

    private fun clearSessionInfo() {
        Timber.Forest.d("Clearing session Info")
        prefs.timeSessionStart = -1.0
        prefs.timeSessionEnd = -1.0
    }

    private fun currentTimeSeconds(): Double {
        // Milliseconds divided by 1000.0, so the value keeps fractions of a second.
        return Date().time / 1000.0
    }

    private fun computeSessionDuration(): Double {
        val sessionStart = prefs.timeSessionStart
        val sessionEnd = prefs.timeSessionEnd
        val sessionStartDate = sessionStart.secondsToDate()
        val sessionEndDate = sessionEnd.secondsToDate()
        Timber.Forest.d("Session Info: \n \t From: $sessionStartDate\n\t To: $sessionEndDate")
        // For example, a start of 1000.0 and an end of 1090.5 give 90.5 seconds.
        return sessionEnd - sessionStart
    }

    fun endSession() {
        // The pair firsts and the pair seconds are sent as two joined strings in the set's order,
        // then the set is reset so each pair is reported once.
        if (prefs.seenFeedViewAtmosphere.isNotEmpty()) {
            analytics.trackInspirations(
                prefs.seenFeedViewAtmosphere.map { it.first }.joinToString(),
                prefs.seenFeedViewAtmosphere.map { it.second }.joinToString()
            )
            prefs.seenFeedViewAtmosphere = LinkedHashSet()
        }
        val now = currentTimeSeconds()
        // Covers an end with no recorded start by backdating the start to when this tracker was
        // built.
        if (prefs.timeSessionStart == -1.0) {
            prefs.timeSessionStart = createdAt
            trackSessionStart(createdAt, false)
        }
        Timber.Forest.d("Session end ${now.secondsToDate()}")
        prefs.timeSessionEnd = now
        // Runs only after the end time is stored.
        rubblesTimerManager.start()
    }

    fun startSession() {
        rubblesTimerManager.stop()
        val now = currentTimeSeconds()
        Timber.Forest.d("Session start ${now.secondsToDate()}")
        val sessionStart = prefs.timeSessionStart
        val sessionEnd = prefs.timeSessionEnd
        // If either value is unset, a new session starts and is counted.
        if (sessionStart == -1.0 || sessionEnd == -1.0) {
            prefs.timeSessionStart = now
            trackSessionStart(now, false)
            prefs.countSessions = prefs.countSessions + 1
        } else {
            // While the session is still active nothing is written, so the stored start is kept
            // and the short break becomes part of the same session.
            if (!isSessionActive(now)) {
                Timber.Forest.d("New Session Started: ${now.secondsToDate()}")
                // Reports the old session with its stored end. Passing false keeps the stored
                // times from being cleared before the new start is written.
                trackSessionEnd(sessionEnd, false)
                prefs.timeSessionStart = now
                trackSessionStart(now, false)
                prefs.countSessions = prefs.countSessions + 1
            }
        }
    }

    fun trackSessionEnd(timestamp: Double = currentTimeSeconds(), fromLogin: Boolean = true) {
        prefs.timeSessionEnd = timestamp
        Timber.Forest.d("Tracking session end at: ${timestamp.secondsToDate()}")
        // Must follow the write above, because computeSessionDuration reads the stored end.
        val props = hashMapOf<String, Any?>("duration" to computeSessionDuration())
        Timber.Forest.d("Session duration: ${props["duration"]}")
        analytics.trackUserProperties(
            props,
        )
        if (fromLogin) {
            // Only for the default fromLogin = true: both stored times are reset to -1.0 after
            // reporting.
            clearSessionInfo()
        }
    }

    fun trackSessionStart(timestamp: Double = currentTimeSeconds(), fromLogin: Boolean = true) {
        if (fromLogin) {
            // Stores the current time here, not the timestamp argument; the timestamp is only
            // logged.
            prefs.timeSessionStart = currentTimeSeconds()
            Rubbles.toggleOptOut()
        }
        Timber.Forest.d("Tracking session start at: ${timestamp.secondsToDate()}")
        val props = hashMapOf<String, Any?>()
        // On the first session the properties also go through sendProperties once; the flag is
        // then cleared so this happens only once.
        if (prefs.isFirstSession) {
            analytics.sendProperties(props)
            prefs.isFirstSession = false
        }
        analytics.trackProperties(props)
    }

    companion object {
        // Seconds after the last session end within which the session continues
        private const val LIMIT = 20.0
    }
}
