/*
 * Turns a bare id, a screen name or a link into a ResolvingResult by chaining API requests.
 * resolve picks the path. Ids go to AppsGet, other bare names go to UtilsResolveScreenName, and
 * everything else is normalized, parsed as a URI and reduced to a screen name from its path. A
 * name that resolves to an app is fetched with AppsGet. That ends either at the app's webViewUrl
 * or at an AppsGetEmbeddedUrl lookup. Each case that cannot be matched becomes an Observable error
 * carrying IllegalArgumentException.
 */
package com.vk.superapp.api.internal

import android.net.Uri
import android.webkit.URLUtil
import com.vk.api.sdk.VKHost
import com.vk.core.util.VkLinkUtils
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.internal.requests.app.AppsGet
import com.vk.superapp.api.internal.requests.app.AppsGetEmbeddedUrl
import com.vk.superapp.api.internal.requests.utils.UtilsResolveScreenName
import com.vk.superapp.core.utils.UrlUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.Locale

object WebLinkUtils {

    /**
     * Group 2 is app followed by digits or dashes, group 4 is an optional underscore suffix, and
     * the rest is any tail. For example, /games/app123_45/x gives group 2 app123 and group 4 45.
     */
    private val appUrlRegex = "(/games)?/(app[-0-9]+)((?:_([-0-9]+)))?((?:.*))?".toRegex()
    /**
     * Only lowercase letters, digits, dots and dashes are allowed. Input with a slash, colon or
     * uppercase letter therefore takes the URL path in resolve.
     */
    private val screenNameRegex = "([a-z0-9.\\-]+)".toRegex()
    /**
     * Accepts one path segment only, and unlike screenNameRegex it allows underscores but not
     * dashes.
     */
    private val screenPathRegex = "/([A-Za-z0-9._]+)".toRegex()


    private fun toResolvingResult(
        application: WebApiApplication,
        groupId: Long,
        url: WebAppEmbeddedUrl
    ): ResolvingResult {
        return ResolvingResult(application, url, groupId)
    }

    /**
     * The original url is kept, because resolveEmbeddedUrl uses it to decide between a plain app
     * link and a deep link.
     */
    private fun resolveAppById(
        appId: Long,
        groupId: Long,
        url: String,
        ref: String?
    ): Observable<ResolvingResult> {
        return AppsGet(appId, ref).toUiObservable().I { application ->
            WebLinkUtils.resolveEmbeddedUrl(url, appId, groupId, ref, application)
        }
    }

    private fun resolveFromUri(uri: Uri, url: String, ref: String?): Observable<ResolvingResult> {
        // resolveUrl calls this only after checking that the path is non-empty. Trimming lets
        // /club1/ match like /club1.
        val unwrappedUrl = uri.path!!.trimEnd('/')

        val appUrlMatcher = appUrlRegex.toPattern().matcher(unwrappedUrl)

        when {
            appUrlMatcher.matches() -> {
                val groupId = appUrlMatcher.group(4)
                // Keeps the group suffix, so /app123_45 resolves the name app123_45, while /app123
                // resolves app123.
                val appName =
                    appUrlMatcher.group(2) + if (groupId.isNullOrBlank()) "" else "_$groupId"
                return resolveScreenName(appName, url, ref)
            }
            else -> screenPathRegex.toPattern().matcher(unwrappedUrl).let { screenMatcher ->
                if (screenMatcher.matches()) {
                    // A path with several segments, such as /a/b, fails both patterns and falls
                    // through to the error below.
                    screenMatcher.group(1)?.let {
                        return resolveScreenName(it, url, ref)
                    }
                }
            }
        }

        return Observable.error<ResolvingResult>(
            IllegalArgumentException("Wrong url for screen resolving: $url")
        )
    }

    private fun normalizeUrl(url: String): String {
        return if (URLUtil.isNetworkUrl(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                url
            } else {
                val schemeSign = url.indexOf("://")
                "${url.substring(0, schemeSign).toLowerCase(Locale.ROOT)}${
                    url.substring(
                        schemeSign
                    )
                }"
            }
        } else {
            if (!url.startsWith("vkontakte://", true) && !url.startsWith("vk://", true)) {
                "https://$url"
            } else {
                url
            }
        }
    }

    private fun resolveUrl(url: String, ref: String?): Observable<ResolvingResult> {
        val normalizedUrl = normalizeUrl(url)
        val uri = Uri.parse(normalizedUrl)

        return if (!VkLinkUtils.isValidUrl(uri) || uri.path.isNullOrEmpty()) {
            Observable.error(
                IllegalArgumentException("Wrong url for screen resolving: $url")
            )
        } else {
            resolveFromUri(uri, normalizedUrl, ref)
        }
    }

    private fun resolveScreenName(
        screenName: String,
        url: String,
        ref: String?
    ): Observable<ResolvingResult> {
        // Only names that the response marks as apps go further, carrying their appId and groupId.
        // Any other screen, such as a user or community, ends in an error.
        return UtilsResolveScreenName(screenName).toUiObservable().I { res ->
            if (res.isApp) {
                val appId = res.appId
                val groupId = res.groupId

                resolveAppById(appId, groupId, url, ref)
            } else {
                Observable.error(
                    IllegalArgumentException("Can't resolve screen for $url")
                )
            }
        }
    }

    private fun isAppUrl(appId: Long, url: String): Boolean {
        return url == appId.toString() || url == "app$appId" || url == "https://${VKHost.b()}/app$appId"
    }

    private fun resolveEmbeddedUrl(
        url: String,
        appId: Long,
        groupId: Long,
        ref: String?,
        application: WebApiApplication
    ): ObservableSource<ResolvingResult> {
        // A direct-URL app opened by a plain app link returns its webViewUrl at once, with no
        // further request.
        if (application.useDirectUrl && !application.webViewUrl.isNullOrEmpty() && isAppUrl(appId, url)) {
            val embeddedUrl: WebAppEmbeddedUrl = WebAppEmbeddedUrl(application.webViewUrl.orEmpty())
            return Observable.just(ResolvingResult(application, embeddedUrl, groupId))
        } else {
            // A plain app link is rebuilt from webViewUrl, appId and ref. A deeper link is sent to
            // AppsGetEmbeddedUrl unchanged.
            val resolvedUrl = if (isAppUrl(appId, url)) {
                UrlUtils.buildAppUrl(application.webViewUrl, appId, ref)
            } else {
                url
            }
            return AppsGetEmbeddedUrl(
                application.id,
                resolvedUrl,
                ref = ref
            ).toUiObservable().map { url ->
                toResolvingResult(application, groupId, url)
            }
        }
    }


    fun resolve(url: String, ref: String?): Observable<ResolvingResult> {
        // A bare id such as 123 is looked up with groupId 0. Other bare names, such as app7 or
        // club1, go to screen-name resolution.
        return if (screenNameRegex.toPattern().matcher(url).matches()) {
            val appId = url.toLongOrNull()
            if (appId != null) {
                resolveAppById(appId, 0, url, ref)
            } else {
                resolveScreenName(url, url, ref)
            }
        } else {
            resolveUrl(url, ref)
        }
    }
}
