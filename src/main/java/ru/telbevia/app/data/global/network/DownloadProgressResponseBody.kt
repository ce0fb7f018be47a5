/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress. source() wraps the inner
 * source in a ProgressForwardingSource on first use, buffers it, and reuses that same buffer on
 * later calls. Length and type are taken from the wrapped body, which must be non-null.
 */
package ru.telbevia.app.data.global.network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Source
import okio.buffer

class DownloadProgressResponseBody(
    var responseBody: ResponseBody?,
    var progressListener: DownloadProgressListener,
    internal val downloadIdentifier: String?,
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long = responseBody!!.contentLength()

    override fun contentType(): MediaType = responseBody!!.contentType()!!

    override fun source(): BufferedSource =
        bufferedSource ?: source(responseBody!!.source()).buffer().also { bufferedSource = it }

    private fun source(source: Source): Source {
        return ProgressForwardingSource(source, this)
    }
}
