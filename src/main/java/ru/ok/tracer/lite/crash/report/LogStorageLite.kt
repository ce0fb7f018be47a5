/*
 * Buffers log messages stamped with milliseconds since process start, locks every access on the
 * deque, and evicts the oldest entries once the counted size passes 65536.
 */
package ru.ok.tracer.lite.crash.report

import android.os.Process
import android.os.SystemClock

internal class LogStorageLite {

    private val startElapsedRealtime = Process.getStartElapsedRealtime()

    private val entries = ArrayDeque<LogEntryLite>()
    private var totalLength = 0

    fun snapshot(): List<LogEntryLite> = synchronized(entries) { entries.toList() }

    fun append(msg: String) {
        // Cutting to 65506 keeps one entry's count (length plus 30) within 65536, so eviction
        // never removes the entry just added.
        val safeMsg = msg.take(65536 - 30)
        val e = LogEntryLite(SystemClock.elapsedRealtime() - startElapsedRealtime, safeMsg)
        synchronized(entries) {
            entries.addLast(e)
            totalLength += safeMsg.length + 30
            // drop the oldest entries until the stored size fits the limit again
            while (totalLength > 65536) {
                totalLength -= entries.removeFirst().messageString.length + 30
            }
        }
    }
}
