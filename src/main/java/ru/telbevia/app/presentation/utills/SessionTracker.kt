package ru.telbevia.app.presentation.utills

import java.util.Date
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.domain.analytics.workers.RubblesTimerManager
import ru.telbevia.core_ui.secondsToDate
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber

/**
 * Keeps session start and end as epoch seconds in prefs, with -1.0 meaning unset. A start within
 * LIMIT seconds of the last end continues that session.
 */
class SessionTracker(
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val rubblesTimerManager: RubblesTimerManager
) {

    /**
     * Used by endSession as the start when none was recorded.
     */
    private val createdAt = currentTimeSeconds()

    private fun isSessionActive(now: Double): Boolean {
        val sessionEnd = prefs.sessionEndTime
        if (sessionEnd == -1.0) {
            return false
        }
        // End 1000.0, now 1015.0: active. Now 1020.0: a new session.
        return now - sessionEnd < LIMIT
    }

    private fun clearSessionInfo() {
        Timber.Forest.a("Clearing session Info")
        prefs.sessionStartTime = -1.0
        prefs.sessionEndTime = -1.0
    }

    private fun currentTimeSeconds(): Double {
        // Milliseconds to fractional seconds: 1500 ms gives 1.5.
        return Date().time / 1000.0
    }

    private fun computeSessionDuration(): Double {
        val sessionStart = prefs.sessionStartTime
        val sessionEnd = prefs.sessionEndTime
        val sessionStartDate = sessionStart.secondsToDate()
        val sessionEndDate = sessionEnd.secondsToDate()
        Timber.Forest.a("Session Info: \n \t From: $sessionStartDate\n\t To: $sessionEndDate")
        return sessionEnd - sessionStart
    }

    fun endSession() {
        if (prefs.selectedTags.isNotEmpty()) {
            analytics.trackSelectedTags(
                prefs.selectedTags.map { it.first }.joinToString(),
                prefs.selectedTags.map { it.second }.joinToString()
            )
            // Cleared so the same tags are reported only once.
            prefs.selectedTags = LinkedHashSet()
        }
        val now = currentTimeSeconds()
        // Backfills a missing start so the stored pair stays complete for the duration.
        if (prefs.sessionStartTime == -1.0) {
            prefs.sessionStartTime = createdAt
            trackSessionStart(createdAt, false)
        }
        Timber.Forest.a("Session end ${now.secondsToDate()}")
        prefs.sessionEndTime = now
        rubblesTimerManager.start()
    }

    fun startSession() {
        // Stops the timer started by endSession.
        rubblesTimerManager.stop()
        val now = currentTimeSeconds()
        Timber.Forest.a("Session start ${now.secondsToDate()}")
        val sessionStart = prefs.sessionStartTime
        val sessionEnd = prefs.sessionEndTime
        if (sessionStart == -1.0 || sessionEnd == -1.0) {
            prefs.sessionStartTime = now
            trackSessionStart(now, false)
            prefs.pageSize = prefs.selectedTabIndex + 1
        } else {
            if (!isSessionActive(now)) {
                Timber.Forest.a("New Session Started: ${now.secondsToDate()}")
                // Reports the previous session with its stored end before the start is
                // overwritten.
                trackSessionEnd(sessionEnd, false)
                prefs.sessionStartTime = now
                trackSessionStart(now, false)
                prefs.pageSize = prefs.selectedTabIndex + 1
            }
        }
    }

    fun trackSessionEnd(timestamp: Double = currentTimeSeconds(), fromLogin: Boolean = true) {
        // Written first because computeSessionDuration reads the end from prefs.
        prefs.sessionEndTime = timestamp
        Timber.Forest.a("Tracking session end at: ${timestamp.secondsToDate()}")
        val props = hashMapOf<String, Any?>("duration" to computeSessionDuration())
        Timber.Forest.a("Session duration: ${props["duration"]}")
        analytics.trackSessionEnd(
            props,
        )
        // Clearing both times makes the next startSession begin a new session.
        if (fromLogin) {
            clearSessionInfo()
        }
    }

    fun trackSessionStart(timestamp: Double = currentTimeSeconds(), fromLogin: Boolean = true) {
        if (fromLogin) {
            // The stored start here is the current time. timestamp only goes to the log.
            prefs.sessionStartTime = currentTimeSeconds()
            Rubbles.toggleOptOut()
        }
        Timber.Forest.a("Tracking session start at: ${timestamp.secondsToDate()}")
        val props = hashMapOf<String, Any?>()
        if (prefs.isRegistered) {
            analytics.trackRegistration(props)
            // Reported once; the flag is cleared afterwards.
            prefs.isRegistered = false
        }
        analytics.trackSessionStart(props)
    }

    companion object {
        // Seconds after the last session end within which the session continues
        private const val LIMIT = 20.0
    }
}
