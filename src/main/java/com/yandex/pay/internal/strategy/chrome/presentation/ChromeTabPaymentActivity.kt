/*
 * Runs a browser-based payment step and returns its outcome to the calling activity. It builds a
 * view model from the SDK session component, then opens the payment URL either in a Custom Tab or
 * through an ACTION_VIEW intent. It finishes with a Parcelable stored under RESULT_KEY. View-model
 * states and events are collected while the activity is started. waitResultMark survives
 * recreation, keeps the waiting UI on screen and blocks reopening the URL. resultReturned stops
 * all handling once a result is set.
 */
package com.yandex.pay.internal.strategy.chrome.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.pay.YPayResult
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.design.extensions.isDarkTheme
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.strings.R
import com.yandex.pay.databinding.YpayActivityChromeTabBinding
import com.yandex.pay.di.sdk.SdkComponentHolder
import com.yandex.pay.presentation.activity.intentparser.ConfigDataIntentParser
import com.yandex.pay.presentation.activity.intentparser.SessionKeyIntentParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ChromeTabPaymentActivity : AppCompatActivity() {

    private lateinit var binding: YpayActivityChromeTabBinding

    /**
     * Read lazily from the ENV_KEY extra; a missing or unknown value falls back to DEV.
     */
    private val environment: Environment by lazy { readEnvironment() }

    private val configDataIntentParser = ConfigDataIntentParser(this)

    private val sessionKeyIntentParser = SessionKeyIntentParser(this)

    /**
     * Null when creation throws; every use goes through ?. so a failed session lookup only leaves
     * cancelling possible.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Set when a WaitRedirectApp state arrives. It is cleared by the main button and by
     * finishWithResult, and saved in onSaveInstanceState.
     */
    private var waitResultMark = false

    /**
     * Set once a result is set, so later flow emissions neither redraw the screen nor finish a
     * second time.
     */
    private var resultReturned = false

    /**
     * Resolves a session component from the session key and config parsed from the intent. It then
     * builds the view model through a saved-state factory that uses the intent extras as default
     * arguments. Any Throwable yields null.
     */
    private fun createViewModel(): ChromeTabActivityViewModel? {
        return try {
            val sessionComponent = SdkComponentHolder
                .getComponent(context = this)
                .paymentSessionFacade
                .getSessionComponent(
                    sessionKey = sessionKeyIntentParser.getSessionKey(),
                    config = configDataIntentParser.getConfig(),
                    internalSessionDependencies = configDataIntentParser.getInternalSessionDependencies(),
                )

            // Reading .value forces creation here, so construction failures are caught by this try
            // rather than at first use.
            ViewModelLazy(
                viewModelClass = ChromeTabActivityViewModel::class,
                storeProducer = { viewModelStore },
                factoryProducer = {
                    ViewModelSavedStateFactory(
                        owner = this,
                        defaultArgs = intent.extras,
                        viewModelProvider = { savedStateHandle ->
                            sessionComponent.chromeTabComponentFactory
                                .create()
                                .viewModelFactory
                                .create(savedStateHandle)
                        },
                    )
                },
                extrasProducer = { defaultViewModelCreationExtras },
            ).value
        } catch (_: Throwable) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before collection starts, so a recreated activity keeps the waiting UI instead
        // of opening the browser again.
        savedInstanceState?.also {
            waitResultMark = it.getBoolean(WAIT_RESULT_MARK_KEY)
        }

        // finish() does not leave onCreate, so the layout is still set up; with a null view model
        // the later ?. calls do nothing.
        if (viewModel == null) {
            cancelPayment()
        }

        binding = YpayActivityChromeTabBinding.inflate(layoutInflater)

        configureStatusBar()

        // Every view starts gone and appears only once a state selects a UI.
        hideViews()

        setContentView(binding.root)

        binding.imageView.setOnClickListener { cancelPayment() }
        binding.mainButton.setOnClickListener {
            // Clearing the mark lets the next OpenRedirectApp event reach openPaymentUrl.
            waitResultMark = false
            viewModel?.openRedirectApp()
        }

        val shortUrl = intent.getStringExtra(SHORT_URL_KEY)
        // Finishing here sets no result.
        if (shortUrl == null) {
            finish()
            return
        }

        viewModel?.setShortUrl(shortUrl)

        lifecycleScope.launch {
            // Collection is cancelled on stop and relaunched on each start.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch { collectStates() }
                launch { collectEvents() }
            }
        }
    }

    override fun onDestroy() {
        viewModel?.cancelJobs()
        super.onDestroy()
    }

    /**
     * A return to this running activity. The view model is told first, then the data URI is parsed
     * into the result; an intent with no data cancels the payment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel?.onDeepLinkReturn()

        val uri = intent.data
        if (uri != null) {
            val payResult = UriResultParser.parseResult(uri)
            finishWithResult(payResult)
        } else {
            cancelPayment()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(WAIT_RESULT_MARK_KEY, waitResultMark)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onActivityStarted()
    }

    override fun onStop() {
        viewModel?.cancelJobs()
        super.onStop()
    }

    /**
     * Checks run in order, so a URL matching both factory checks opens in a Custom Tab. A null or
     * unmatched URL does nothing.
     */
    private fun openPaymentUrl() {
        val paymentUrl = intent.getStringExtra(PAYMENT_URL_KEY)
        val browserPackageName = intent.getStringExtra(BROWSER_PACKAGE_NAME_KEY)
        when {
            paymentUrl != null && PaymentUrlFactory.isPaymentUrl(paymentUrl, environment) ->
                openWithCustomTab(paymentUrl, browserPackageName)
            paymentUrl != null && PaymentUrlFactory.isOpenPaymentUrl(paymentUrl, environment) ->
                openWithIntentView(paymentUrl, browserPackageName)
        }
    }

    private suspend fun collectEvents() {
        viewModel?.events?.collect { event ->
            if (resultReturned) {
                return@collect
            }

            // While waiting for a result, OpenRedirectApp events are dropped, so the browser is
            // not reopened.
            if (!waitResultMark) {
                when (event) {
                    is ChromeTabActivityEvent.OpenRedirectApp -> {
                        openPaymentUrl()
                    }
                }
            }
        }
    }

    private suspend fun collectStates() {
        viewModel?.state?.collect { state ->
            if (resultReturned) {
                return@collect
            }

            when {
                waitResultMark -> showWaitPaymentUi()
                state is ChromeTabActivityState.WaitPaymentResult -> showWaitPaymentUi()
                state is ChromeTabActivityState.WaitRedirectId -> showRedirectIdPollingUi()
                state is ChromeTabActivityState.ReturnResult -> finishWithResult(state.result)
                state is ChromeTabActivityState.WaitRedirectApp -> waitResultMark = true
            }
        }
    }

    private fun readEnvironment() = parseEnvironment(intent.getStringExtra(ENV_KEY))

    private fun parseEnvironment(env: String?): Environment {
        // Matching is exact and case-sensitive, so "prod" or null gives DEV.
        return when (env) {
            "PROD" -> Environment.PROD
            "SANDBOX" -> Environment.SANDBOX
            else -> Environment.DEV
        }
    }

    private fun openWithCustomTab(redirectUrl: String, browserPackageName: String?) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
            .apply {
                intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse(APP_URI_PREFIX + packageName))
                // A null package leaves the choice of handler to the system.
                intent.setPackage(browserPackageName)
            }

        // The view model is notified before the tab launches.
        viewModel?.openChromeTab()
        customTabsIntent.launchUrl(this, Uri.parse(redirectUrl))
    }

    private fun openWithIntentView(redirectUrl: String, browserPackageName: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)).apply {
            putExtra(Intent.EXTRA_REFERRER, Uri.parse(APP_URI_PREFIX + packageName))
            setPackage(browserPackageName)
            // CATEGORY_DEFAULT is added to the plain VIEW intent before it is started.
            addCategory(Intent.CATEGORY_DEFAULT)
        }

        viewModel?.openAccountManager()
        startActivity(intent)
    }

    private fun cancelPayment() {
        finishWithResult(YPayResult.Cancelled)
    }

    private fun finishWithResult(result: Parcelable) {
        // The result code is RESULT_FIRST_USER and the payload sits under RESULT_KEY.
        setResult(RESULT_FIRST_USER, createResultIntent(result))
        waitResultMark = false
        finish()
        // finish() only schedules teardown, so collectors can still emit afterwards; this flag
        // makes them return early.
        resultReturned = true
    }

    private fun createResultIntent(result: Parcelable): Intent {
        return Intent().apply {
            putExtra(RESULT_KEY, result)
        }
    }

    private fun configureStatusBar() {
        window.statusBarColor = getColor(DesignR.color.ypay_status_bar_background)

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Status-bar icons are dark on a light theme and light on a dark one.
        insetsController.isAppearanceLightStatusBars = !resources.isDarkTheme()
    }

    private fun hideViews() {
        binding.boxLoaderView.visibility = View.GONE
        binding.imageView.visibility = View.GONE
        binding.secondTextView.visibility = View.GONE
        binding.firstTextView.visibility = View.GONE
        binding.secondImageView.visibility = View.GONE
        binding.mainButton.visibility = View.GONE
    }

    /**
     * Waits 1000 ms before showing the retry UI. Each call launches its own coroutine in
     * lifecycleScope, and the returned Job is not kept by the caller.
     */
    private fun showRedirectIdPollingUi(): Job = lifecycleScope.launch {
        delay(1000)

        binding.boxLoaderView.isVisible = true
        binding.imageView.isVisible = true
        binding.secondImageView.isVisible = true
        binding.secondTextView.isVisible = true
        binding.secondTextView.text = getString(R.string.ypay_tab_thank_you_text)
        binding.firstTextView.isVisible = true
        binding.firstTextView.text = getString(R.string.ypay_tab_deeplink_not_opened_text)
        binding.mainButton.isVisible = true
        binding.mainButton.state = binding.mainButton.state.copy(
            titleText = getString(R.string.ypay_tab_retry_button_text),
            isInverseColors = false
        )
    }

    /**
     * Shown at once, with the cancel title and inverse colours.
     */
    private fun showWaitPaymentUi() {
        binding.boxLoaderView.isVisible = true
        binding.imageView.isVisible = true
        binding.secondImageView.isVisible = true
        binding.secondTextView.isVisible = true
        binding.secondTextView.text = getString(R.string.ypay_tab_payment_wait_text)
        binding.firstTextView.isVisible = true
        binding.firstTextView.text = getString(R.string.ypay_tab_deeplink_opened_text)
        binding.mainButton.isVisible = true
        binding.mainButton.state = binding.mainButton.state.copy(
            titleText = getString(R.string.ypay_tab_cancel_button_text),
            isInverseColors = true
        )
    }

    /**
     * Keys for intent extras, saved state and the result extra, plus the referrer URI scheme.
     */
    private companion object {
        const val SHORT_URL_KEY = "short_url"
        const val PAYMENT_URL_KEY = "payment_url"
        const val ENV_KEY = "env_key"
        const val WAIT_RESULT_MARK_KEY = "wait_result_mark"
        const val BROWSER_PACKAGE_NAME_KEY = "browser_package_name"
        const val RESULT_KEY = "result_key"
        const val APP_URI_PREFIX = "android-app://"
    }
}
