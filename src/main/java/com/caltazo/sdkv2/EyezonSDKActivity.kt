/*
 * Hosts a web widget in a WebView once camera and audio permissions are granted, with a looping
 * loader shown over it until the page reports a button click. onCreate tints the loader and
 * requests permissions. loadWebView runs only after every permission is granted: it configures the
 * WebView, builds the widget URL from the intent's EyezonSDKData, and reads the page's console
 * output as JSON events, which go to EyezonSDK and can close the activity. A 10 s timer on the
 * main handler shows a blocking error dialog unless BUTTON_CLICKED arrived first; onPause cancels
 * the timer and onResume re-arms it after the page has been loaded.
 */
package com.caltazo.sdkv2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.caltazo.sdkv2.data.Preferences
import com.caltazo.sdkv2.databinding.ActivityWebViewBinding
import com.caltazo.sdkv2.utils.PermissionsChecker
import com.caltazo.sdkv2.utils.logError
import org.json.JSONArray

class EyezonSDKActivity: AppCompatActivity() {

    /**
     * Created on first use, which only happens when showErrorDialog builds the dialog texts.
     */
    private val preferences by lazy {
        Preferences(this)
    }

    @Suppress("DEPRECATION")
    private val data by lazy {
        // API 33+ uses the typed overload, older versions the generic deprecated one. Both yield
        // null without the extra, and buildWidgetUrl then falls back to BASE_WIDGET_URL.
        if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(
            EXTRA_SDK_DATA,
            EyezonSDKData::class.java
        ) else {
            intent.getParcelableExtra<EyezonSDKData>(EXTRA_SDK_DATA)
        }
    }

    /**
     * Registered during onCreate, through requestPermissions, since result launchers must exist
     * before the activity starts.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private val binding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }
    private val webView by lazy { binding.webView }
    private val clLoader by lazy { binding.constraintLayout }
    private val lottieAnimation by lazy { binding.lottieAnimationView }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * If no BUTTON_CLICKED came within the delay, the page is treated as failed and the error
     * dialog ends the activity; otherwise it only hides the loader.
     */
    private val loaderTimeoutRunnable by lazy {
        Runnable {
            if (!buttonClicked) {
                showErrorDialog()
            } else {
                clLoader.visibility = View.GONE
                lottieAnimation.cancelAnimation()
            }
        }
    }

    /**
     * Keeps onResume from starting the timer while the permission prompt is still pending and
     * nothing has loaded.
     */
    private var webLoaded = false

    /**
     * Set from the same URL that is loaded, so isWidgetOrigin compares against exactly what the
     * page came from.
     */
    private var widgetUri: Uri? = null

    private var buttonClicked = false

    /**
     * Close events are ignored between onPause and onResume.
     */
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        // The "**" key path matches every layer, so the whole animation is tinted with this one
        // color.
        val colorFilter = SimpleColorFilter(Color.parseColor("#ff2d55"))
        (LottieValueCallback<ColorFilter>(colorFilter)).also {
            lottieAnimation.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, it)
        }
        clLoader.setOnClickListener {
            onRootClick(
                it
            )
        }
        requestPermissions()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        paused = true
        // Without this the timer could fire in the background and show the error dialog; onResume
        // restarts the full 10 s.
        cancelLoaderTimeout()
        webView.loadUrl("javascript:eyeZon('leaveDialog')")

        try {
            webView.clearFocus()
        } catch (e: Exception) {
            logError(e)
        }

        super.onPause()
    }

    override fun onResume() {
        paused = false
        // After a button click, the re-armed timer only hides the loader again.
        if (webLoaded) scheduleLoaderTimeout()

        try {
            webView.requestFocus()
        } catch (e: Exception) {
            logError(e)
        }

        super.onResume()
    }

    // Swallows clicks on the loader overlay.
    private fun onRootClick(view: View) {
    }

    private fun loadWebView() {
        configureWebSettings()

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Events arrive as console text holding a JSON array, e.g. ["BUTTON_CLICKED","{}"]
                // gives name BUTTON_CLICKED. Any other console output fails to parse and is only
                // logged.
                val message = consoleMessage?.message()?.toString()
                try {
                    val (name, event) = JSONArray(message).let {
                        it.get(0).toString() to it.get(1).toString()
                    }

                    // Every parsed event is forwarded before the local handling below.
                    EyezonSDK.getInstance().dispatchEvent(name, event)

                    when (name) {
                        "BUTTON_CLICKED" -> {
                            // Cancelling first keeps the timer from showing the error dialog after
                            // the loader has already been dismissed.
                            cancelLoaderTimeout()
                            buttonClicked = true
                            clLoader.visibility = View.GONE
                            lottieAnimation.cancelAnimation()
                        }

                        "CLOSE_WIDGET_BUTTON_CLICKED" -> {
                            if (!paused) finish()
                        }

                        "CHAT_OVERLAY_CLOSED" -> {
                            if (!paused) finish()
                        }
                    }
                } catch (e: Exception) {
                    logError(e)
                }
                // Returns the default result, so normal console handling still applies.
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                webView.post {
                    if (isWidgetOrigin(request.origin)) request.grant(request.resources)
                    else request.deny()
                }
            }
        }

        val url = buildWidgetUrl()
        widgetUri = Uri.parse(url)
        webView.loadUrl(url)

        webLoaded = true
        scheduleLoaderTimeout()
    }

    private fun isWidgetOrigin(origin: Uri?): Boolean {
        val widget = widgetUri ?: return false
        if (origin == null || origin.host.isNullOrEmpty()) return false
        return origin.scheme.equals(widget.scheme, ignoreCase = true) &&
                origin.host.equals(widget.host, ignoreCase = true) &&
                origin.port == widget.port
    }

    private fun showErrorDialog() {
        // The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
        webView.stopLoading()
        AlertDialog.Builder(this, `R$style`.sdkStyle)
            .setCancelable(false)
            .setTitle(preferences.getLocalizedText("SDK_ALERT_ERROR_TITLE"))
            .setMessage(preferences.getLocalizedText("SDK_ALERT_ERROR_MESSAGE"))
            .setPositiveButton("OK") { dialog, _ ->
                finish()
                dialog.dismiss()
            }
            .create().show()
    }

    private fun configureWebSettings() {
        webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
            javaScriptCanOpenWindowsAutomatically = true
            mediaPlaybackRequiresUserGesture = false
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The cache is cleared before each load, so the widget is fetched fresh rather than from
        // an earlier session.
        webView.clearCache(true)
        webView.clearHistory()

        // A plain client makes links load inside this WebView instead of being handed to another
        // app.
        webView.webViewClient = object : WebViewClient() {
        }
    }

    private fun scheduleLoaderTimeout() {
        // Going through webView.post queues schedule and cancel on the main thread in call order,
        // so a cancel from onPause is not overtaken by an earlier schedule.
        webView.post {
            handler.postDelayed(loaderTimeoutRunnable, LOADER_TIMEOUT_MS)
        }
    }

    private fun cancelLoaderTimeout() {
        webView.post {
            handler.removeCallbacks(loaderTimeoutRunnable)
        }
    }

    private fun buildWidgetUrl(): String {
        // The fallback already ends in a query, so parameters go on with "&". E.g. buttonId b1 and
        // fcmToken t give
        // ...?widget&buttonId=b1&eyezonRegion=prod&fcmToken=t&application=ANDROIDSDK.
        var url =
            (data?.widgetUrl ?: BASE_WIDGET_URL) +
                    "&"

        data?.buttonId?.let {
            url += "buttonId=$it&"
        }

        url += "eyezonRegion=prod&"

        // An HMS token takes precedence over FCM and also switches the application value.
        url += if (data?.hmsToken != null) "hmsToken=${data?.hmsToken}&application=HUAWEISDK"
        else "fcmToken=${data?.fcmToken}&application=ANDROIDSDK"

        // Only spaces are encoded; every other character is left as is.
        url = url.replace(" ", "%20")
        return url
    }

    private fun requestPermissions() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            onPermissionsResult(result)
        }

        // Only the permissions still missing are requested.
        val (allGranted, notGranted) = PermissionsChecker.hasCameraAndAudioPermissions(this)
        if (allGranted) loadWebView()
        else permissionLauncher?.launch(notGranted)
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // Any denial shows the error dialog; an empty result map counts as all granted and loads
        // the page.
        val allGranted = result.all { it.value }
        if (allGranted) loadWebView()
        else showErrorDialog()
    }

    companion object {
        private val LOADER_TIMEOUT_MS = 10000L
        private val BASE_WIDGET_URL = "https://widget.example/widget_2.0/sdkEnabled.html?widget"
        private val EXTRA_SDK_DATA = "WebViewActivity.extras.sdkdata"

        /**
         * The only shown way to attach EyezonSDKData under the key the activity reads.
         */
        fun createIntent(context: Context, data: EyezonSDKData): Intent {
            val intent = Intent(context, EyezonSDKActivity::class.java)
            intent.putExtra(EXTRA_SDK_DATA, data)
            return intent
        }
    }
}
