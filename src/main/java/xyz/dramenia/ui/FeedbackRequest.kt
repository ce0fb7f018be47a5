package xyz.dramenia.ui

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * A request of the feedback API whose answer resumes [cancelableContinuation]: the body is read as
 * UTF-8 text and handed to [parseResponse]; a failed request or parse resumes it with the error.
 * Cancelling the coroutine cancels the request.
 */
internal abstract class FeedbackRequest<T>(
    method: Int,
    url: String,
    private val cancelableContinuation: CancellableContinuation<T>,
) : Request<T>(method, url, null) {

    init {
        cancelableContinuation.invokeOnCancellation { cancel() }
    }

    abstract fun parseResponse(body: String): T

    /** The JSON body sent with the request; none by default. */
    open fun buildBody(): ByteArray? = null

    /** Called with the response headers before the body is parsed. */
    open fun saveStateHeader(headers: Map<String, String>) {
    }

    override fun getBody(): ByteArray? = buildBody()

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    override fun getHeaders(): Map<String, String> = HashMap<String, String>().apply {
        put("Accept", "application/json")
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<T> =
        try {
            saveStateHeader(response.headers ?: emptyMap())
            val body = String(response.data, Charsets.UTF_8)
            Response.success(parseResponse(body), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }

    override fun deliverResponse(response: T) {
        if (cancelableContinuation.isActive) cancelableContinuation.resume(response)
    }

    override fun deliverError(error: VolleyError) {
        if (cancelableContinuation.isActive) cancelableContinuation.resumeWithException(error)
    }
}
