/*
 * Reports failed HTTP exchanges to Crashlytics without changing what the caller receives. The
 * request proceeds first, and only codes of 302 or above are reported. For those, an API method
 * name is derived from the URL path, and request and response details are recorded as custom keys,
 * debug logs and a synthetic exception. Any exception while reporting is only logged, and the
 * response is still returned.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import org.apache.commons.text.StringEscapeUtils
import ru.telbevia.app.data.global.locale.prefs.SharedPreferencesManager
import timber.log.Timber

object FirebaseNonFatalErrorInterceptor : Interceptor {

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8; an IOException yields a
     * fixed placeholder instead of failing the report.
     */
    private fun bodyToString(request: RequestBody): String {
        return try {
            val buffer = Buffer()
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    /**
     * Trims surrounding slashes. Under api/v3/ or api/v4/ only the last segment is kept, so
     * /api/v3/user/profile gives profile, while /auth/login gives auth/login. An empty path gives
     * null, and the caller then skips reporting.
     */
    private fun apiMethodName(url: HttpUrl): String? {
        val path = url.encodedPath.trim('/')
        if (path.isEmpty() || path == "/") return null
        if (path.startsWith("api/v3/") || path.startsWith("api/v4/")) {
            return path.substringAfterLast('/').takeIf { it.isNotEmpty() }
        }
        return path
    }

    /**
     * Length is -1 because the compressed size is unknown until written; closing the buffered gzip
     * sink flushes the remaining compressed bytes and the gzip trailer.
     */
    private fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentLength(): Long = -1L
            override fun contentType(): MediaType? = body.contentType()
            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body.writeTo(gzipSink)
                gzipSink.close()
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var requestToLog = chain.request()
        var response = chain.proceed(requestToLog)
        if (response.code < 302) return response
        try {
            // Сжимаем тело запроса gzip, если оно ещё не закодировано.
            val body = requestToLog.body
            body?.let { b ->
                if (requestToLog.header("Content-Encoding") == null) {
                    requestToLog = requestToLog.newBuilder()
                        .header("Content-Encoding", "gzip")
                        .method(requestToLog.method, gzip(b))
                        .build()
                    // The call has already run, so the gzip request is only attached to the
                    // returned response; the body logged below is the original one captured before
                    // the swap.
                    response = response.newBuilder().request(requestToLog).build()
                }
            }

            // peekBody copies the body, so the caller can still read it.
            val responseBodyForFirebase = response.peekBody(Long.MAX_VALUE).string()
            val url = requestToLog.url.toString()
            val query = requestToLog.url.encodedQuery ?: "empty"
            val apiMethodRaw = apiMethodName(requestToLog.url) ?: return response

            // One synthetic frame uses the method name as class and file and the status code as
            // method name, e.g. profile and 500.
            val crash = Throwable("Firebase error tracking").apply {
                stackTrace = arrayOf(
                    StackTraceElement(apiMethodRaw, response.code.toString(), apiMethodRaw, 0),
                )
            }

            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("api_method", apiMethodRaw)
                setCustomKey("url", url)
                setCustomKey("request_query", query)
                setCustomKey("request_body", body?.let { bodyToString(it) } ?: "empty")
                setCustomKey("response_body", StringEscapeUtils.unescapeJava(responseBodyForFirebase))
                setCustomKey("response_body_escape", responseBodyForFirebase)
            }
            Timber.tag("api_method").d(apiMethodRaw)
            Timber.tag("url").d(url)
            Timber.tag("request_query").d(query)
            Timber.tag("request_body").d(body?.let { bodyToString(it) } ?: "empty")
            Timber.tag("response_body").d(StringEscapeUtils.unescapeJava(responseBodyForFirebase))
            Timber.tag("response_body_escape").d(responseBodyForFirebase)

            FirebaseCrashlytics.getInstance().apply {
                setUserId(SharedPreferencesManager.getAndroidId())
                val logTail = if (apiMethodRaw.startsWith('/')) apiMethodRaw else "/$apiMethodRaw"
                log("$logTail: ${response.code}")
                recordException(crash)
            }
        } catch (e: Exception) {
            Timber.e("${e.localizedMessage}")
        }
        return response
    }
}
