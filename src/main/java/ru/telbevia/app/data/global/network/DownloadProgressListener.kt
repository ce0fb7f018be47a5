/*
 * Receives download progress per identifier: bytes read so far, total length and a completion
 * flag.
 */
package ru.telbevia.app.data.global.network

interface DownloadProgressListener {
    fun update(downloadIdentifier: String, bytesRead: Long, contentLength: Long, done: Boolean)
}
