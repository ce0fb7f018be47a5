/*
 * Intercepts WebView navigations to a confirmed-order URL, hands the full URL to a callback and
 * stops that load; every other URL gets the default handling.
 */
package ru.telbevia.app.presentation.utills

import android.webkit.WebView
import android.webkit.WebViewClient

class CreditLineWebViewClient(private val onNavigateToOrderRegistrationThanks: (String) -> Unit) : WebViewClient() {

    /**
     * Возвращает false, если мы продолжим грузить ссылку
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

        // This is a substring match, so the marker counts anywhere in the URL, including its
        // query.
        if (url.contains("shopapp://confirmed")) {
            onNavigateToOrderRegistrationThanks(url)
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }
}
