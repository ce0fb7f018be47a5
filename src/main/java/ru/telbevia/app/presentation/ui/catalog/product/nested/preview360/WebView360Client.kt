package ru.telbevia.app.presentation.ui.catalog.product.nested.preview360

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Runs finishAction once the 360° page at link has finished loading.
 */
class WebView360Client(
    private val link: String,
    private val finishAction: () -> Unit,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (url == link) finishAction()
    }
}
