/*
 * Builds signed request headers for a URL and passes them to a callback. The URL is cut down to
 * scheme, host and encoded path and joined with a fixed string and the current time in
 * milliseconds. That string is MD5-hashed to lowercase hex. The URL and hash are logged as a
 * Firebase Analytics event. On success the callback gets the hash, app version and timestamp; if
 * anything throws, only an error event is logged and the callback is never invoked.
 */
package ru.telbevia.app.data.global.providers

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.HttpUrl
import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils
import ru.telbevia.app.App
import java.util.Locale

class HeadersProvider {

    private fun logHashTest(params: Bundle) {
        FirebaseAnalytics.getInstance(App.instance).logEvent("q_hash_test", params)
    }

    fun requestHeaders(url: HttpUrl, result: (Map<String, String>) -> Unit) {
        runCatching {
            // Query string and fragment are left out, so URLs that differ only in query parameters
            // get the same signature input.
            val formattedUrl = "${url.scheme}://${url.host}${url.encodedPath}"
            val timestamp = System.currentTimeMillis()
            // Signature: MD5 of secret, URL and timestamp as lowercase hex
            val hash = buildString {
                append(
                    String.format(
                        Locale.US,
                        "%s%s%s",
                        "APP_SECRET_PLACEHOLDER",
                        formattedUrl,
                        timestamp.toString()
                    )
                )
            }.let {
                Hex.encodeHex(DigestUtils.md5(it))
            }.let {
                String(it).lowercase()
            }
            logHashTest(
                bundleOf(
                    "formatted_url" to formattedUrl,
                    "hash" to hash
                )
            )
            // The same timestamp is returned for the Timestamp header, so the header matches the
            // value that was hashed.
            hash to timestamp
        }.onSuccess { (hash, timestamp) ->
            result(
                mapOf(
                    "Analytics" to hash,
                    "App-Version" to "8.161.0",
                    "Timestamp" to timestamp.toString()
                )
            )
        }.onFailure {
            logHashTest(
                bundleOf(
                    "error_message" to it.message.toString()
                )
            )
        }
    }
}
