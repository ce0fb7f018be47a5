/*
 * Normalises a web address before telling the view to load it, remembers that address for reloads,
 * reports page views to analytics and leaves the screen on back press. openUrl must run before
 * reloadUrl has anything to load.
 */
package ru.telbevia.app.presentation.mvp.urlwebview

import com.github.terrakok.cicerone.Router

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType

@InjectViewState
class UrlWebPresenter(
    private val router: Router,
    private val analytics: Analytics,
) : BasePresenter<UrlWebVIew>() {

    companion object

    private val urlBuilder = StringBuilder()

    fun openUrl(url: String) {
        urlBuilder
            .clear()
            .append(url)
        // Only the first matching branch runs: "a?x=1" becomes "a?x=1&show=only-content", "a"
        // becomes "a?show=only-content", and an address containing "#" is cut before it without
        // adding the parameter.
        when {
            url.contains("#") -> {
                // keep only the part before the fragment
                urlBuilder
                    .clear()
                    .append(url.substring(0, url.indexOf("#")))
            }

            url.contains("show=only-content").not() && url.contains("?") -> {
                urlBuilder.append("&show=only-content")
            }

            url.contains("show=only-content").not() && url.contains("?").not() -> {
                urlBuilder.append("?show=only-content")
            }
        }
        viewState.loadUrl(urlBuilder.toString())
    }

    fun reloadUrl() {
        val url = urlBuilder.toString()
        // Empty until openUrl has run, so an earlier reload does nothing.
        if (url.isNotEmpty()) {
            viewState.loadUrl(url)
        }
    }

    fun trackPageView() {
        analytics.trackPageIncrement(PageType.WebView, true)
    }

    override fun onBackPressed() {
        router.exit()
    }
}
