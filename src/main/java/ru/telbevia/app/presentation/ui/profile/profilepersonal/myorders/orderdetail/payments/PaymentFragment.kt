/*
 * Shows a payment page in a WebView, loading the URL passed in the fragment arguments and
 * reporting page loads, back presses and visits to an injected presenter. newInstance packs the
 * title, URL and order id into arguments, and lazy properties read them back the first time they
 * are used. onCreate runs injection, and onViewReady then sets the toolbar, configures the WebView
 * and loads the URL. The WebView's pause, resume and destroy calls follow the fragment lifecycle,
 * and the isViewDestroyed flag keeps late progress callbacks from touching views that are gone.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.firebase.perf.FirebasePerformance
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentUrlWebBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.PaymentPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.PaymentScreenContract
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.webviewclient.MyWebViewClient
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.insets.applyInsets

class PaymentFragment : BaseFragment(), PaymentScreenContract.View {

    @InjectPresenter
    lateinit var presenter: PaymentPresenter

    private var _binding: FragmentUrlWebBinding? = null

    // Set once the view is destroyed, so late WebView callbacks leave the views alone.
    private var isViewDestroyed = false

    private fun setViewDestroyed(destroyed: Boolean) {
        isViewDestroyed = destroyed
    }
    private val binding
        get() = _binding!!

    /**
     * Reads the argument once, on first access; a missing title becomes an empty string.
     */
    private val titleLazy = uiLazy { arguments?.getString(ARG_TITLE) ?: "" }

    private val urlLazy = uiLazy { arguments?.getString(ARG_URL) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        val onCreateTrace = FirebasePerformance.startTrace("onCreateUrlWeb")
        // Injection runs before super.onCreate, so the presenter field already holds a value when
        // createPresenter hands it out.
        App.appComponent
            .getPaymentBuilder()
            .setRouter(router2)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        onCreateTrace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val onInflateTrace = FirebasePerformance.startTrace("onInflateUrlWeb")
        _binding = FragmentUrlWebBinding.inflate(inflater, container, false)
        setViewDestroyed(false)
        onInflateTrace.stop()
        return binding.root
    }

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initUrlWeb")
        // A null or empty title argument falls back to the pay button text.
        setupToolbar(titleArg.takeIf { it.isNotNullOrEmpty() } ?: payButtonText)
        initWebView()
        loadInitialUrl()
        trace.stop()
    }

    override fun onDestroyView() {
        // The flag is raised before the base teardown, so a progress callback that arrives
        // afterwards is ignored.
        setViewDestroyed(true)
        super.onDestroyView()
    }

    override fun onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one; onResume undoes both calls in reverse order.
        binding.urlWebView.run {
            onPause()
            pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.urlWebView.run {
            resumeTimers()
            onResume()
        }
    }

    override fun onDestroy() {
        // binding still resolves here because the shown code never sets _binding back to null.
        binding.urlWebView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks the back press as handled; the presenter decides where to navigate.
        return true
    }

    override fun onPageVisit(isTabBarClicked: Boolean) = presenter.trackOrderPayment()

    override fun showLoading() = binding.loadingProgress.root.setVisibleOrGone(true)

    override fun hideLoading() = binding.loadingProgress.root.setVisibleOrGone(false)

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding(top = true)
            }
        }
        binding.root.applyInsets {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }
    }

    fun loadInitialUrl() {
        // Loads urlArg even when it is empty, unlike loadUrlIfNotEmpty below.
        binding.urlWebView.loadUrl(urlArg)
    }

    @ProvidePresenter
    fun createPresenter(): PaymentPresenter = presenter

    private fun loadUrlIfNotEmpty() {
        // Used as the client's back callback: it reloads the starting URL and does nothing when
        // that URL is blank.
        if (urlArg.isNotEmpty()) binding.urlWebView.loadUrl(urlArg)
    }

    private fun initWebView() = with(binding.urlWebView) {
        // Progress changes show or hide the loader only while the view exists; toast requests and
        // back requests are routed to fragment helpers.
        webViewClient = object : MyWebViewClient(
            activity = requireActivity(),
            progressVisibilityChangeCallback = {
                if (!isViewDestroyed) binding.loadingProgress.root.setVisibleOrGone(it)
            },
            toastRequestCallback = {
                showShortToast(it)
            },
            backCallback = { loadUrlIfNotEmpty() },
        ) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Every finished page, including redirects the client lets through, is reported; a
                // null URL is sent as an empty string.
                presenter.onPageLoaded(url.orEmpty())
            }
        }
        webChromeClient = object : WebChromeClient() {
            // Prefer the page's own title when it has one
            override fun onReceivedTitle(view: WebView, title: String) {
                setupToolbar(if (this@with.title.isNullOrEmpty()) title else this@with.title.orEmpty())
            }
        }
        with(settings) {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            blockNetworkImage = false
            // Compatibility mode lets the page load some insecure subresources inside a secure
            // page.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    private fun setupToolbar(title: String) {
        binding.toolbar.configure(title, backButtonListener = { onBackPressed() })
    }

    private val payButtonText
        get() = resources.getString(R.string.order_pay_card_pay_button_text)

    private val titleArg: String
        get() = titleLazy.value

    private val urlArg: String
        get() = urlLazy.value

    companion object {

        private const val ARG_TITLE = "ARG_TITLE"

        private const val ARG_URL = "ARG_URL"

        private const val ARG_ORDER_ID = "ARG_ORDER_ID"

        /**
         * All three values are stored as string arguments, so they survive fragment recreation.
         */
        fun newInstance(
            title: String,
            url: String,
            orderId: String,
        ) = PaymentFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
                putString(ARG_ORDER_ID, orderId)
            }
        }
    }
}
