/*
 * Holds one download progress snapshot and turns the byte counts into a percentage.
 */
package ru.telbevia.app.presentation.utills.downloadfileprogress

class ProgressEvent(
    private val contentLength: Long,
    private val bytesRead: Long,
    val progress: Int = (bytesRead / (contentLength / 100f)).toInt()
) {
    fun isContentLengthKnown(): Boolean {
        return contentLength > 0
    }
}
