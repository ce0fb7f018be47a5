/*
 * Wraps response bodies so download progress reaches a shared LoadProgressTracking. The request
 * runs first. Then the interceptor reads the download-identifier header from the request that
 * produced the response. When that header is present and non-empty, the body is replaced by a
 * DownloadProgressResponseBody whose listener forwards progress to the tracker. Any other response
 * is rebuilt with its original body.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import ru.telbevia.app.data.global.network.DownloadProgressListener
import ru.telbevia.app.data.global.network.DownloadProgressResponseBody
import ru.telbevia.app.presentation.utills.downloadfileprogress.LoadProgressTracking
import ru.telbevia.app.presentation.utills.downloadfileprogress.ProgressEvent

internal class DownloadProgressInterceptor(
    val progressTracking: LoadProgressTracking,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(request = chain.request())
        val responseBuilder = originalResponse.newBuilder()
        // The header is read from the request, not the response, so the caller sets it on the
        // outgoing request; null and empty both skip wrapping.
        val id = originalResponse.request.header("download-identifier")
        if (!id.isNullOrEmpty()) {
            responseBuilder.apply {
                this.body(
                    DownloadProgressResponseBody(
                        responseBody = originalResponse.body,
                        progressListener = object : DownloadProgressListener {
                            override fun update(
                                downloadIdentifier: String,
                                bytesRead: Long,
                                contentLength: Long,
                                done: Boolean,
                            ) {
                                // The identifier and done flag are dropped; each event carries
                                // only the total length and the bytes read, in that argument
                                // order.
                                progressTracking.emit(ProgressEvent(contentLength, bytesRead))
                            }
                        },
                        downloadIdentifier = id,
                    ),
                )
            }
        } else
            responseBuilder.body(body = originalResponse.body)
        return responseBuilder.build()
    }
}
