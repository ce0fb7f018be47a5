/*
 * Routes navigations in a payment WebView. Non-web schemes go to the intent callback. Web URLs
 * with certain markers become app launches or an exit from the screen, and the rest load normally.
 * interceptUrl picks a handler by substring, and both app-launch handlers build their intent with
 * parseBrowsableIntent and ask the package manager whether an activity can take it.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.telbevia.app.R
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import timber.log.Timber

/**
 * The progress and error callbacks are nullable and are skipped when absent.
 */
class PaymentWebViewClient(
    private val url: String,
    private val progressListener: ((Boolean) -> Unit)?,
    private val errorListener: ((String) -> Unit)?,
    private val exitListener: () -> Unit,
    private val intentListener: (String) -> Unit,
    private val openAppListener: (String) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        progressListener?.invoke(false)
    }

    /**
     * Together with onPageFinished, this keeps the progress callback true while a page loads and
     * false after it ends.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        progressListener?.invoke(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true stops the WebView from loading the URL. For any scheme other than http or
        // https, loading is cancelled and the raw string goes to intentListener.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return interceptUrl(Uri.parse(url), view)
        } else {
            intentListener(url)
            return true
        }
    }

    private fun interceptUrl(uri: Uri, webView: WebView): Boolean {
        // http/https case
        return when {
            // Matching is by substring anywhere in the URL, and the first match wins when several
            // markers appear.
            uri.toString().contains("sberpay://") -> {
                handleSberPayIntent(uri, webView)
            }
            uri.toString().contains("ru.sberbankmobile/loan/") -> {
                handleSberLoanIntent(uri, webView)
            }
            uri.toString().contains("telbevia.ru") -> {
                handleHoffUrl(uri, webView)
            }
            else -> false
        }
    }

    private fun handleHoffUrl(uri: Uri, view: WebView): Boolean {
        // These two markers keep the user on the site. Any other site URL ends the flow, so the
        // keyboard is hidden and exitListener runs.
        if (uri.toString().contains("pravila_torgovli")) return false
        if (uri.toString().contains("iwaf-challenge")) return false
        view.context.hideSoftInput(view)
        exitListener()
        return true
    }

    private fun handleSberPayIntent(uri: Uri, view: WebView): Boolean {
        val uriString = uri.toString()
        try {
            val context = view.context
            val intent = parseBrowsableIntent(uriString)
            if (intent != null) {
                // Loading stops before resolving, so the navigation is cut off even when no app is
                // found.
                view.stopLoading()
                val packageManager = context.packageManager
                val info = packageManager.resolveActivity(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                if (info != null) {
                    context.startActivity(intent)
                    return true
                } else {
                    val fallbackUrl =
                        intent.getStringExtra("browser_fallback_url")

                    // Without a matching app, the error branch takes priority over the
                    // browser_fallback_url extra.
                    when {
                        uriString.startsWith("sberpay://") -> {
                            errorListener?.invoke(view.resources.getString(R.string.error_sber_pay_unavailable))
                        }
                        (fallbackUrl != null) -> {
                            view.loadUrl(fallbackUrl)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Parse and launch failures are only logged, and the method then returns false.
            Timber.tag("URISyntaxException").e("Can't resolve intent:// $ex")
        }
        // A launch returns true above; after a fallback or a failure the WebView keeps handling
        // the URL.
        return false
    }

    private fun handleSberLoanIntent(uri: Uri, view: WebView): Boolean {
        try {
            val context = view.context
            val intent = parseBrowsableIntent(uri.toString())
            if (intent != null) {
                view.stopLoading()
                val packageManager = context.packageManager
                val info = packageManager.resolveActivity(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                if (info != null) {
                    // The listener learns which app is opening before the launch. If no app
                    // resolves, false lets the WebView load the page.
                    openAppListener("sberCredit")
                    context.startActivity(intent)
                    view.context.hideSoftInput(view)
                    exitListener()
                    return true
                }
            }
        } catch (ex: Exception) {
            Timber.tag("URISyntaxException").e("Can't resolve intent:// $ex")
        }
        return false
    }

    /**
     * The BROWSABLE category and the cleared component and selector limit matching to activities
     * that accept browser links.
     */
    private fun parseBrowsableIntent(uriString: String): Intent {
        val intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        // Clearing ANDs with the inverted mask, so flags 0x10000001 (new task plus read grant)
        // become 0x10000000.
        intent.flags = intent.flags and (
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            ).inv()
        return intent
    }

    companion object
}
