/*
 * Counts the bytes read through the wrapped source. After every read, it reports the running
 * total, the body's content length and whether the end was reached to the body's listener.
 */
package ru.telbevia.app.data.global.network

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressForwardingSource(
    delegate: Source,
    private val body: DownloadProgressResponseBody,
) : ForwardingSource(delegate) {

    var totalBytesRead = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // -1 marks the end of the stream and adds nothing, so the final callback repeats the last
        // total with done = true.
        totalBytesRead += if (bytesRead != -1L) bytesRead else 0
        body.progressListener?.update(
            body.downloadIdentifier!!,
            totalBytesRead,
            body.responseBody?.contentLength()!!,
            bytesRead == -1L
        )
        return bytesRead
    }
}
