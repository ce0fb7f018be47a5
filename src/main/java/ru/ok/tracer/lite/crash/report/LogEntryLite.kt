/*
 * Holds one log line's time offset and message, and writes it to an Appendable as "#seq time |
 * message" plus a newline.
 */
package ru.ok.tracer.lite.crash.report

internal class LogEntryLite(
    private val timestampMillis: Long,
    val messageString: String
) {
    fun write(out: Appendable, seq: Int) {
        out.append("#")
        out.append(seq.toString())
        out.append(" ")
        out.append(timestampMillis.toString())
        out.append(" | ")
        out.append(messageString)
        out.append("\n")
    }
}
