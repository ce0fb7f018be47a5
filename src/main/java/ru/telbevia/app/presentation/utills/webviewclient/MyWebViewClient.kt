/*
 * Decides, for each link a WebView is asked to follow, whether the WebView loads it itself or
 * another app gets it. Both shouldOverrideUrlLoading variants hand the address to handleUrl, whose
 * result tells the WebView whether the link was taken over. Every scheme other than http, https
 * and the app scheme goes through open. open turns a missing target app into a toast message
 * instead of letting ActivityNotFoundException escape.
 */
package ru.telbevia.app.presentation.utills.webviewclient

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException
import ru.telbevia.app.R

/**
 * Web pages load in the WebView itself; phone, mail, store and intent links go to the app that
 * handles them. A link back into the app closes the page.
 */
open class MyWebViewClient(
    private val activity: Activity,
    private val progressVisibilityChangeCallback: (Boolean) -> Unit,
    private val toastRequestCallback: (String) -> Unit,
    private val backCallback: () -> Unit
) : WebViewClient() {

    /**
     * Shows the progress indicator as each page starts; onPageFinished hides it again.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        progressVisibilityChangeCallback(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressVisibilityChangeCallback(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(request.url)

    /**
     * Older WebView callback taking a plain string; it is parsed into a Uri so both variants share
     * one path.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handleUrl(Uri.parse(url))

    private fun handleUrl(uri: Uri): Boolean {
        // The scheme is lowercased, so HTTPS and https take the same branch. A Uri with no scheme
        // gives null and falls to else, which tries ACTION_VIEW.
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> false
            // A link with the app's own scheme is opened nowhere: backCallback runs, and true
            // keeps the WebView from loading it.
            APP_SCHEME -> {
                backCallback()
                true
            }
            "intent" -> {
                try {
                    val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    // Adding BROWSABLE and clearing component and selector leaves only the
                    // activities that declare the BROWSABLE category, not a component named inside
                    // the link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    open(intent, R.string.search_item_open_error)
                } catch (e: URISyntaxException) {
                    // A malformed intent URI shows the same message as a missing app would.
                    toastRequestCallback(activity.getString(R.string.search_item_open_error))
                }
                true
            }
            "tel" -> {
                open(Intent(Intent.ACTION_DIAL, uri), R.string.appeal_detail_error_not_found_phone_app)
                true
            }
            "mailto" -> {
                open(Intent(Intent.ACTION_SENDTO, uri), R.string.appeal_detail_error_not_found_email_app)
                true
            }
            else -> {
                // Any other scheme is offered to whatever app answers ACTION_VIEW for it.
                open(Intent(Intent.ACTION_VIEW, uri), R.string.search_item_open_error)
                true
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught. errorRes chooses which message the toast callback
     * receives.
     */
    private fun open(intent: Intent, errorRes: Int) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toastRequestCallback(activity.getString(errorRes))
        }
    }

    private companion object {
        const val APP_SCHEME = "shopapp"
    }
}
