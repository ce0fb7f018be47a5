/*
 * Sends one visit as a Volley POST. The JSON body is built from the visit's path when Volley asks
 * for it, and the reply is parsed into a status on Volley's worker. The result is delivered to
 * onSuccess, while network and parse failures go to onError through the error listener.
 */
package xyz.dramenia.ui

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import feedback.shared.sdk.api.network.entities.PostVisitsRequest
import feedback.shared.sdk.api.network.entities.PostVisitsResponse
import org.json.JSONObject

/**
 * Posts one visit ({"path": ...}) to the visits endpoint and reports the answer's status.
 */
internal class VisitsUploadRequest(
    url: Popup,
    private val visit: PostVisitsRequest,
    private val onSuccess: (PostVisitsResponse) -> Unit,
    onError: (VolleyError) -> Unit,
) : Request<PostVisitsResponse>(Method.POST, url.build(), Response.ErrorListener { onError(it) }) {

    // Building the body through JSONObject escapes the path, so quotes or other special characters
    // in it stay inside the string value.
    override fun getBody(): ByteArray = JSONObject().put("path", visit.path).toString().toByteArray()

    override fun getBodyContentType(): String = "application/json; charset=utf-8"

    override fun parseNetworkResponse(response: NetworkResponse): Response<PostVisitsResponse> =
        try {
            val body = String(response.data, Charsets.UTF_8)
            // An empty or whitespace-only reply counts as "ok", and so does a JSON object with no
            // status field. A non-blank body that is not a JSON object throws, and the catch below
            // turns that into a ParseError.
            val status = if (body.isBlank()) "ok" else JSONObject(body).optString("status", "ok")
            Response.success(PostVisitsResponse(status), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }

    override fun deliverResponse(response: PostVisitsResponse) = onSuccess(response)
}
