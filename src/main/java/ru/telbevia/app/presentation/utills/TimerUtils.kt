/*
 * Formats countdowns as zero-padded hours:minutes:seconds in the app locale, from milliseconds,
 * whole seconds, an ISO-8601 expiry instant, or an interval started at a captured time. Negative
 * or past values become 00:00:00. Unparseable text also becomes 00:00:00, except when converting
 * to epoch milliseconds, which gives null.
 */
package ru.telbevia.app.presentation.utills

import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeParseException
import ru.telbevia.app.App
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault

object TimerUtils {

    /**
     * Hours are not wrapped, so 3,725,000 ms gives 01:02:05 and 100 hours gives 100:00:00.
     */
    fun formatDuration(durationMs: Long): String = String.format(
        App.instance.getLocaleOrDefault(),
        "%02d:%02d:%02d",
        Duration.ofMillis(durationMs.coerceAtLeast(0)).toHours(),
        Duration.ofMillis(durationMs.coerceAtLeast(0)).toMinutes() % 60,
        Duration.ofMillis(durationMs.coerceAtLeast(0)).seconds % 60
    )

    fun formatSeconds(totalSeconds: Long): String {
        if (totalSeconds <= 0) return "00:00:00"
        // For 3725 s: 3725/3600 = 1 hour, 125/60 = 2 minutes, and 3725%60 = 5 seconds.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(
            App.instance.getLocaleOrDefault(),
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        )
    }

    fun parseToEpochMillis(expirationDate: String): Long? {
        return try {
            Instant.parse(expirationDate).toEpochMilli()
        } catch (e: DateTimeParseException) {
            null
        }
    }

    fun formatTimeUntil(expirationDate: String): String {
        return try {
            val expiry = Instant.parse(expirationDate)
            val now = Instant.now()
            if (now.isAfter(expiry)) return "00:00:00"
            val duration = Duration.between(now, expiry)
            formatSeconds(duration.seconds)
        } catch (_: DateTimeParseException) {
            "00:00:00"
        }
    }

    @Suppress("MagicNumber")
    fun formatRemaining(intervalSeconds: Int, capturedAtMillis: Long): String {
        // Elapsed time is floored to whole seconds: an interval of 90 with 30,500 ms gone leaves
        // 60 s, shown as 00:01:00.
        val elapsedSeconds = (System.currentTimeMillis() - capturedAtMillis) / 1000
        val remaining = (intervalSeconds - elapsedSeconds).coerceAtLeast(0)
        return formatSeconds(remaining)
    }
}
