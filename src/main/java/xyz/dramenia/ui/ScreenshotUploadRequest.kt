/*
 * Sends one screenshot as a single-part multipart POST to the URL that the Popup builds. The
 * server's reply text is handed to onSuccess as a PostScreenshotResponse. Volley calls
 * getBodyContentType and getBody to form the request, then calls parseNetworkResponse on a worker
 * thread. Only after a successful parse does it call deliverResponse.
 */
package xyz.dramenia.ui

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import feedback.shared.sdk.api.network.entities.PostScreenshotResponse
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Uploads one screenshot as multipart form data: the pair's first value names the file, the
 * second holds the image bytes.
 */
internal class ScreenshotUploadRequest(
    private val screenshot: Pair<*, *>,
    url: Popup,
    private val onSuccess: (PostScreenshotResponse) -> Unit,
    onError: (VolleyError) -> Unit,
) : Request<PostScreenshotResponse>(Method.POST, url.build(), Response.ErrorListener { onError(it) }) {

    // A random UUID per request keeps the boundary out of the image bytes in practice; the content
    // type and the body must both use this same value.
    private val boundary = UUID.randomUUID().toString()

    override fun getBodyContentType(): String = "multipart/form-data; boundary=$boundary"

    override fun getBody(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write("--$boundary\r\n".toByteArray())
        out.write("Content-Disposition: form-data; name=\"file\"; filename=\"${screenshot.first}\"\r\n".toByteArray())
        out.write("Content-Type: image/png\r\n\r\n".toByteArray())
        // A second value that is not a ByteArray sends an empty file part instead of failing.
        out.write(screenshot.second as? ByteArray ?: ByteArray(0))
        // The closing delimiter is the boundary followed by two dashes; without it the form has no
        // end mark.
        out.write("\r\n--$boundary--\r\n".toByteArray())
        return out.toByteArray()
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<PostScreenshotResponse> =
        try {
            Response.success(
                PostScreenshotResponse(String(response.data, Charsets.UTF_8)),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: Exception) {
            // Any failure while building the response becomes a ParseError, which goes to onError
            // and never reaches onSuccess.
            Response.error(ParseError(e))
        }

    override fun deliverResponse(response: PostScreenshotResponse) = onSuccess(response)
}
