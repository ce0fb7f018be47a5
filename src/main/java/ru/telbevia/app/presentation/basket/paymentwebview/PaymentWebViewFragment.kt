/*
 * Hosts a payment page in a WebView, reading its title, URL, phone and optional ByOneClickUiModel
 * and SelectedPvz values from the fragment arguments set by newInstance. onCreate injects
 * dependencies, onCreateView inflates the binding, and onViewReady sets up the toolbar, the
 * WebView with a PaymentWebViewClient, and event collection. The client's callbacks drive the
 * flow: loading toggles a progress view, intent URLs are launched or answered with an error
 * snackbar, and page exits send view-model events or close the page. The fragment also handles
 * back presses, WebView timers and destruction, and the binding exists only between onCreateView
 * and onDestroyView.
 */
package ru.telbevia.app.presentation.basket.paymentwebview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.FirebasePerformance
import java.net.URISyntaxException
import kotlin.LazyThreadSafetyMode
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentWebPaymentBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.repeatOnViewStarted
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.domain.toModelTrackCompletePurchase
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

private const val ARG_TITLE = "ARG_TITLE"
private const val ARG_URL = "ARG_URL"
private const val ARG_ORDER_INFO = "ARG_ORDER_INFO"
private const val ARG_PHONE = "ARG_PHONE"
private const val SELECTED_PVZ = "SELECTED_PVZ"

class PaymentWebViewFragment : BaseFragment() {
    lateinit var initHolder: InitHolder
    lateinit var screens: Screens
    private var binding: FragmentWebPaymentBinding? = null
    /**
     * Required arguments are read lazily on first use, so they are valid only once arguments are
     * set; NONE skips locking, so each property must be read from a single thread.
     */
    private val phone: String by lazy(LazyThreadSafetyMode.NONE) {
        argumentValue(ARG_PHONE, String::class.java, isOptional = false) as String
    }
    private val title: String by lazy(LazyThreadSafetyMode.NONE) {
        argumentValue(ARG_TITLE, String::class.java, isOptional = false) as String
    }
    private val url: String by lazy(LazyThreadSafetyMode.NONE) {
        argumentValue(ARG_URL, String::class.java, isOptional = false) as String
    }
    /**
     * Optional arguments give null when absent, but they still throw if present with another type.
     */
    private val orderInfo: ByOneClickUiModel? by lazy(LazyThreadSafetyMode.NONE) {
        argumentValue(ARG_ORDER_INFO, ByOneClickUiModel::class.java, isOptional = true) as ByOneClickUiModel?
    }
    private val selectedPvz: SelectedPvz? by lazy(LazyThreadSafetyMode.NONE) {
        argumentValue(SELECTED_PVZ, SelectedPvz::class.java, isOptional = true) as SelectedPvz?
    }

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView sets binding
     * to null.
     */
    private val viewBinding get() = binding!!

    lateinit var factory: PaymentWebViewViewModel.PaymentWebViewViewModelFactory.Factory
    /**
     * The factory lambda runs on first viewModel access, so factory must be injected by then, and
     * phone and selectedPvz are read from arguments at that moment.
     */
    private val viewModel: PaymentWebViewViewModel by viewModels {
        factory.create(phone, selectedPvz)
    }

    // Reads an argument and fails if a required one is absent or any value has the wrong type
    private fun argumentValue(key: String, type: Class<*>, isOptional: Boolean): Any? {
        val value = arguments?.get(key)
        // For example, a missing ARG_ORDER_INFO with isOptional true gives isMissing false and
        // returns null, a missing ARG_PHONE throws, and a present value of another class throws
        // whatever isOptional is.
        val isMissing = if (value == null) !isOptional else !type.isInstance(value)
        if (isMissing) {
            throw IllegalArgumentException(
                "Extra with key \"" + key + "\" from type " + type.canonicalName + " was not found"
            )
        }
        return value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreatePaymentWebView")
        // Injection runs before super.onCreate, so the lateinit fields, including factory, are set
        // before base-class setup or any viewModel access.
        App.appComponent.getPaymentWebViewFactory()
            .create(router)
            .injectPaymentWebView(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val trace = FirebasePerformance.startTrace("onInflatePaymentWebView")
        binding = FragmentWebPaymentBinding.inflate(inflater, container, false)
        return viewBinding.root.also { trace.stop() }
    }

    private fun initObservers() {
        with(viewBinding) {
            with(viewLifecycleOwner) {
                // The state flow is collected with an empty handler; only events reach handle, and
                // null events are skipped.
                viewModel.stateFlow.collectOnLifecycle(this) { }
                viewModel.events.collectOnLifecycle(this) { it?.handle() }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupPaymentWebView() {
        with(viewBinding) {
            with(paymentWebView.settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                allowContentAccess = true
                domStorageEnabled = true
                allowFileAccess = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // The client receives the starting URL and reports loading, errors, exits, intent URLs
            // and app openings through these callbacks.
            paymentWebView.webViewClient = PaymentWebViewClient(
                url = url,
                progressListener = { isLoading ->
                    paymentWebView.setVisibleOrGone(!isLoading)
                    progress.root.setVisibleOrGone(isLoading)
                },
                errorListener = { errorDescription ->
                    showShortToast(errorDescription)
                },
                exitListener = { showSelectPaymentDialog ->
                    initHolder.init?.orderForPay?.availablePayment = null
                    orderInfo?.let {
                        // availablePayment is cleared first on every exit; with order info, the
                        // view model is asked for it along with whether to show the payment
                        // selection dialog, otherwise the page is deactivated through the flow
                        // parent.
                        viewModel.sendEvent(
                            PaymentWebViewEvent.GetOrderInfo(
                                orderInfo = it,
                                showSelectPaymentDialog = showSelectPaymentDialog
                            )
                        )
                    } ?: onPageDeactivated()
                },
                intentListener = { intentUrl ->
                    try {
                        // intentUrl is parsed as an intent: URI; a parse failure, a missing
                        // activity or a security error shows the same custom snackbar instead of
                        // propagating.
                        val intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME)
                        restrictToBrowsable(intent)
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        showSnackbar()
                    } catch (e: URISyntaxException) {
                        showSnackbar()
                    } catch (e: SecurityException) {
                        showSnackbar()
                    }
                },
                openAppListener = { source ->
                    if (source == "sberCredit") {
                        // Only the sberCredit source is tracked, as an app opening; other sources
                        // are ignored.
                        viewModel.sendEvent(PaymentWebViewEvent.TrackOpenSberPayment(type = "app"))
                    }
                }
            )

            // A plain WebChromeClient is set, and loadUrl comes last so the settings and both
            // clients apply to the first load.
            paymentWebView.webChromeClient = WebChromeClient()

            paymentWebView.loadUrl(url)
        }
    }

    private fun setupToolbar() {
        viewBinding.toolbar.configure(
            title = title,
            backButtonListener = { onBackPressed() },
            menuEnabled = true
        )
    }

    private fun showSnackbar() {
        // The snackbar's own text is empty; its layout is made transparent and unpadded so the
        // inflated error view, inserted at index 0, supplies the visible content.
        val snackbar = Snackbar.make(viewBinding.root, "", Snackbar.LENGTH_LONG)
        val snackbarLayout = snackbar.view as ViewGroup
        val customView =
            layoutInflater.inflate(R.layout.layout_error_snackbar_sbp, snackbarLayout, false)
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customView, 0)
        snackbar.show()
    }

    private fun PaymentWebViewAction.handle() {
        when (this) {
            is PaymentWebViewAction.ShowBar -> {
                showBar()
            }

            is PaymentWebViewAction.ShowError -> {
                showToast(message)
            }
        }
    }

    private fun trackOpenPayment() {
        // A null orderInfo, or a payment type other than qrCode or sberCredit, sends no tracking
        // event.
        when (orderInfo?.paymentType) {
            "qrCode" -> {
                viewModel.sendEvent(PaymentWebViewEvent.TrackOpenWebViewSbp)
            }
            "sberCredit" -> {
                viewModel.sendEvent(PaymentWebViewEvent.TrackOpenSberPayment(type = "webview"))
            }
        }
    }

    private fun showToast(msg: String) {
        showShortToast(msg)
    }

    private fun showBar() {
        // showPayBar(true) runs inside repeatOnViewStarted rather than immediately.
        repeatOnViewStarted {
            showPayBar(true)
        }
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initPaymentWebView")
        // The pay bar is hidden while the payment page is open, and the WebView is set up before
        // observers are attached and the opening is tracked.
        setupToolbar()
        showPayBar(false)
        setupPaymentWebView()
        initObservers()
        trackOpenPayment()
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // The visit is tracked whatever isTabBarClicked is.
        viewModel.sendEvent(PaymentWebViewEvent.TrackPageVisit)
    }

    override fun onPageDeactivated() {
        // Closing is delegated to the flow parent; exitListener and onBackPressed fall back to
        // this when there is no order info.
        flowParentFragment.onPageDeactivated()
    }

    override fun setupInsets() {
        // Only the toolbar gets status-bar padding.
        viewBinding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    override fun showPayBar(isShown: Boolean) {
        parentBaseFragment.showPayBar(isShown)
    }

    override fun onBackPressed(): Boolean {
        with(viewBinding) {
            // For sberCredit, the WebView is hidden and order info requested instead of using
            // WebView history; other types go back in history first, and once history is exhausted
            // the screen is replaced with the thanks screen.
            if (orderInfo?.paymentType == "sberCredit") {
                paymentWebView.hideGone()
                orderInfo?.let { viewModel.sendEvent(PaymentWebViewEvent.GetOrderInfo(it)) } ?: onPageDeactivated()
                viewModel.sendEvent(PaymentWebViewEvent.TrackCloseSberPayment(type = "webview"))
            } else if (paymentWebView.canGoBack()) {
                paymentWebView.goBack()
            } else {
                // orderInfo may be null here, in which case both it and the derived tracking model
                // passed on are null.
                router.replaceScreen(screens.toThanksForOrderScreen(orderInfo, orderInfo?.toModelTrackCompletePurchase(), phone))
            }
        }
        // Runs after whichever branch above was taken, so every back press on a qrCode payment is
        // tracked, including in-page back navigation.
        if (orderInfo?.paymentType == "qrCode") {
            viewModel.sendEvent(PaymentWebViewEvent.TrackCloseWebViewSbp)
        }
        // Returning true in every case reports the back press as handled.
        return true
    }

    override fun onResume() {
        super.onResume()
        // WebView timers are global to the process, so they are resumed here and paused in onPause
        // to stay balanced.
        with(viewBinding.paymentWebView) {
            resumeTimers()
            onResume()
        }
    }

    override fun onPause() {
        with(viewBinding.paymentWebView) {
            // The WebView is paused before super.onPause, the reverse of the order in onResume.
            onPause()
            pauseTimers()
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding still exists; once binding is cleared,
        // viewBinding throws.
        viewBinding.paymentWebView.destroy()
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(
            title: String,
            url: String,
            modelOrderInfo: ByOneClickUiModel?,
            phone: String,
            selectedPvz: SelectedPvz?,
        ): PaymentWebViewFragment {
            val fragment = PaymentWebViewFragment()
            val bundle = Bundle()
            // Keys must match those read by the lazy properties; a null order info or SelectedPvz
            // is stored as null and read back as null, which the optional reads accept.
            bundle.putString(ARG_TITLE, title)
            bundle.putString(ARG_URL, url)
            bundle.putParcelable(ARG_ORDER_INFO, modelOrderInfo)
            bundle.putString(ARG_PHONE, phone)
            bundle.putParcelable(SELECTED_PVZ, selectedPvz)
            fragment.arguments = bundle
            return fragment
        }
    }
}
