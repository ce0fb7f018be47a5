/*
 * Keeps a fixed whitelist of cookies for OkHttp across restarts, with an in-memory map in front of
 * a private SharedPreferences file. saveFromResponse writes each whitelisted cookie found in a
 * response to both the map and preferences. loadForRequest serves from the map first, falls back
 * to preferences and rebuilds the cookie, and deletes any entry found expired in either place. The
 * request URL is never consulted, so the same cookies go to every request.
 */
package com.vk.superapp.api.cookiejar

import android.content.Context
import android.content.SharedPreferences
import com.vk.api.sdk.VKHost
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class PersistentCookieJar(
    context: Context
) : CookieJar {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val cookieCache: ConcurrentHashMap<String, Cookie> = ConcurrentHashMap()

    // Only cookies with these names are stored and sent; all others are ignored
    private val cookieNames =
        arrayOf(
            "solution429"
        )

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val resultList: MutableList<Cookie> = ArrayList()
        for (cookieName in cookieNames) {
            var cookie = cookieCache[cookieName]
            // An expired cached cookie is dropped from both stores and skipped, so it is never
            // sent.
            if (cookie != null && cookie.expiresAt < System.currentTimeMillis()) {
                cookieCache.remove(cookie.name)
                prefs.edit().remove(buildKey(COOKIE_VALUE, cookie.name))
                    .remove(buildKey(COOKIE_EXPIRES, cookie.name)).apply()
                continue
            }
            var shouldBeRemoved = false
            if (cookie != null) {
                resultList.add(cookie)
            } else {
                // Cache miss, for example after a restart. A missing expiry reads as 0, which is
                // below the current time, so that cookie is deleted instead of sent.
                val token = prefs.getString(buildKey(COOKIE_VALUE, cookieName), null)
                if (token != null) {
                    val expirationTime =
                        prefs.getLong(buildKey(COOKIE_EXPIRES, cookieName), 0L)
                    cookie = Cookie.Builder()
                        .name(cookieName)
                        .value(token)
                        .expiresAt(expirationTime)
                        .domain(getDomain())
                        .build()
                    shouldBeRemoved = cookie.expiresAt < System.currentTimeMillis()
                }
                if (shouldBeRemoved && cookie != null) {
                    cookieCache.remove(cookie.name)
                    prefs.edit().remove(buildKey(COOKIE_VALUE, cookie.name))
                        .remove(buildKey(COOKIE_EXPIRES, cookie.name)).apply()
                    continue
                }
                if (cookie != null) {
                    resultList.add(cookie)
                    // Caching the rebuilt cookie lets later requests skip the preferences lookup
                    // until it expires.
                    cookieCache[cookie.name] = cookie
                }
            }
        }
        return resultList
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookieName in cookieNames) {
            // Only the first cookie with a matching name is taken. Whitelisted names absent from
            // the response keep their stored values.
            val cookie =
                cookies.find { cookie -> cookie.name == cookieName } ?: continue
            cookieCache[cookie.name] = cookie
            val editor = prefs.edit()
            editor
                .putString(buildKey(COOKIE_VALUE, cookie.name), cookie.value)
                .putLong(buildKey(COOKIE_EXPIRES, cookie.name), cookie.expiresAt)
                .apply()
        }
    }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "cookieStoragePrefs"
        private const val COOKIE_VALUE = "cookieValue"
        private const val COOKIE_EXPIRES = "cookieExpires"

        private fun getDomain(): String {
            return VKHost.b()
        }

        /**
         * For example, prefix "cookieValue" and name "solution429" give the key
         * "cookieValuesolution429".
         */
        private fun buildKey(prefix: String, cookieName: String): String {
            return prefix + cookieName
        }
    }
}
