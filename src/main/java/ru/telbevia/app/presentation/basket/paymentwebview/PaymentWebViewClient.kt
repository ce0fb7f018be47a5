/*
 * Intercepts navigation in a payment WebView and turns it into callbacks. Page start and finish
 * switch the progress listener on and off, non-http links go to the intent listener, and http(s)
 * links are routed by substring to handlers. A handler either launches an external app through a
 * browsable-only intent, reports an error, or ends the payment by hiding the WebView and telling
 * the exit listener whether the payment-selection dialog should appear. Any URL that no rule
 * claims is left for the WebView to load.
 */
package ru.telbevia.app.presentation.basket.paymentwebview

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import ru.telbevia.app.R
import ru.telbevia.core_ui.hideGone

import timber.log.Timber

internal class PaymentWebViewClient(
    private val url: String,
    private val progressListener: ((Boolean) -> Unit)?,
    private val errorListener: ((String) -> Unit)?,
    private val exitListener: (showSelect: Boolean) -> Unit,
    private val intentListener: (url: String) -> Unit,
    private val openAppListener: (type: String) -> Unit
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        progressListener?.invoke(true)
    }

    override fun onPageFinished(view: WebView, url: String) {
        progressListener?.invoke(false)
    }

    /**
     * Returning true means the link was handled here and the WebView does not load it; returning
     * false lets the WebView load it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        val linkStr = uri.toString()

        // non-http links are handed over to the caller
        if (!linkStr.startsWith("http://") && !linkStr.startsWith("https://")) {
            intentListener.invoke(linkStr)
            return true
        }
        return routeUrl(uri, view)
    }

    private fun routeUrl(uri: Uri, view: WebView): Boolean {
        val urlStr = uri.toString()
        return when {
            urlStr.contains("sberpay://") -> handleSberPayUrl(uri, view)
            urlStr.contains("ru.sberbankmobile/loan/") -> handleSberLoanIntent(uri, view)
            urlStr.contains("telbevia.ru") -> handleHoffUrl(uri, view)
            urlStr.contains("hoffopen.ru") -> handleHoffUrl(uri, view)
            urlStr.contains("hoff://confirmed") -> handleHoffUrl(uri, view)
            else -> false
        }
    }

    /**
     * True when any path segment contains editpay in any case; for /order/EditPay/1 the segments
     * order, EditPay and 1 give true.
     */
    private fun isEditPayPath(uri: Uri): Boolean {
        return uri.pathSegments.any { it.contains("editpay", ignoreCase = true) }
    }

    private fun handleSberPayUrl(uri: Uri, view: WebView): Boolean {
        val urlStr = uri.toString()
        try {
            val context = view.context
            val intent = Intent.parseUri(urlStr, Intent.URI_INTENT_SCHEME)
            if (intent != null) {
                // With no component or selector and with the browsable category, the intent can
                // only resolve to activities that accept browsable links.
                restrictToBrowsable(intent)
                view.stopLoading()
                // check if an app is able to handle the intent
                if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(intent)
                    return true
                } else {
                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                    // show error that app isn't installed
                    if (urlStr.startsWith("sberpay://")) {
                        errorListener?.invoke(view.resources.getString(R.string.error_sber_pay_unavailable))
                    } else if (fallbackUrl != null) {
                        // or fall back to use the WebView
                        view.loadUrl(fallbackUrl)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Timber.tag("URISyntaxException").e("Can't resolve intent:// $e")
        }
        // Reached after an error, a fallback load, no resolvable app or a parse failure.
        return false
    }

    private fun handleSberLoanIntent(uri: Uri, view: WebView): Boolean {
        try {
            val context = view.context
            val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
            if (intent != null) {
                restrictToBrowsable(intent)
                view.stopLoading()
                // check if an app is able to handle the intent
                if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    // The listener is told before the app starts, and the payment then finishes
                    // without the selection dialog.
                    openAppListener.invoke("sberCredit")
                    context.startActivity(intent)
                    return finishPayment(view, false)
                }
            }
        } catch (e: java.lang.Exception) {
            Timber.tag("URISyntaxException").e("Can't resolve intent:// $e")
        }
        return false
    }

    private fun handleHoffUrl(uri: Uri, view: WebView): Boolean {
        val urlStr = uri.toString()
        // Pages with these fragments stay inside the WebView instead of ending the payment.
        if (urlStr.contains("pravila_torgovli") || urlStr.contains("iwaf-challenge")) {
            return false
        }
        return finishPayment(view, isEditPayPath(uri))
    }

    /**
     * Always consumes the URL, so the WebView never loads the link that ended the payment.
     */
    private fun finishPayment(view: WebView, showSelectPaymentDialog: Boolean): Boolean {
        view.hideGone()
        exitListener.invoke(showSelectPaymentDialog)
        return true
    }

    companion object
}

internal fun restrictToBrowsable(intent: Intent) {
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.component = null
    intent.selector = null
}
