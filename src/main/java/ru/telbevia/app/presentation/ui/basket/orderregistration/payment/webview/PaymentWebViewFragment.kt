/*
 * Shows a payment page in a WebView as one step of order registration. newInstance packs the
 * title, URL, order info, phone and pickup point into arguments, and lazy properties read them
 * back with empty-string or null defaults. onCreate injects dependencies and the presenter, then
 * initView sets up the toolbar, keyboard insets and the WebView with a PaymentWebViewClient. The
 * client's callbacks switch between page and error views, open intent URLs, and reload the order
 * or close the screen. Back presses and paymentType decide between reloading the order, going back
 * in page history or opening order registration, with analytics for "sbp" and "sberCredit".
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.payment.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.perf.FirebasePerformance
import java.net.URISyntaxException
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentWebPaymentBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.webview.PaymentWebView
import ru.telbevia.app.presentation.mvp.basket.orderregistration.payment.webview.PaymentWebViewPresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * Implements PaymentWebView so the presenter can drive progress, error messages and closing of
 * this screen.
 */
class PaymentWebViewFragment : BaseFragment(), PaymentWebView {

    /**
     * Set by injection in onCreate and read only when the payment flow completes, to clear the
     * order's available payment.
     */
    @Inject
    lateinit var initHolder: InitHolder

    @InjectPresenter
    lateinit var presenter: PaymentWebViewPresenter

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_URL = "ARG_URL"
        private const val ARG_ORDER_INFO = "ARG_ORDER_INFO"
        private const val ARG_PHONE = "ARG_PHONE"
        private const val SELECTED_PVZ = "SELECTED_PVZ"

        fun newInstance(
            title: String?,
            url: String?,
            orderInfo: ByOneClickUiModel?,
            phone: String,
            selectedPvz: SelectedPvz?
        ) =
            PaymentWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_URL, url)
                    putParcelable(ARG_ORDER_INFO, orderInfo)
                    putString(ARG_PHONE, phone)
                    putParcelable(SELECTED_PVZ, selectedPvz)
                }
            }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding throws
     * NullPointerException when it is read outside that window.
     */
    private var binding: FragmentWebPaymentBinding? = null
    private val viewBinding: FragmentWebPaymentBinding
        get() = binding ?: throw NullPointerException()

    /**
     * Missing arguments become an empty string, so an absent URL or title reaches loadUrl or the
     * toolbar as "".
     */
    private val phone: String by uiLazy {
        arguments?.getString(ARG_PHONE) ?: ""
    }
    private val title: String by uiLazy {
        arguments?.getString(ARG_TITLE) ?: ""
    }
    private val url: String by uiLazy {
        arguments?.getString(ARG_URL) ?: ""
    }
    private val orderInfo: ByOneClickUiModel? by uiLazy {
        arguments?.getParcelable(ARG_ORDER_INFO)
    }
    /**
     * On API 33 and above the typed getParcelable is used; below it, the untyped lookup plus a
     * safe cast turns a value of another type into null.
     */
    private val selectedPvz: SelectedPvz? by uiLazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(SELECTED_PVZ, SelectedPvz::class.java)
            } else {
                args.getParcelable<Parcelable>(SELECTED_PVZ) as? SelectedPvz
            }
        }
    }

    /**
     * Runs inside a Firebase Performance trace that is stopped once the WebView has started
     * loading url.
     */
    override fun initView() {
        val trace = FirebasePerformance.startTrace("initPaymentWebView")
        with(viewBinding) {
            toolbar.setup(
                title = this@PaymentWebViewFragment.title,
                onBackClick = { onBackPressed() },
                icon = R.drawable.ic_close_window_16
            )
            progressVisible(false)
            val v = requireActivity().window?.decorView
            // Lift the content above the keyboard while it is shown
            ViewCompat.setOnApplyWindowInsetsListener(v!!) { v, insets ->
                val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                // With the keyboard shown, the decor view's bottom padding is the keyboard inset
                // minus the navigation bar inset, e.g. 900 - 48 = 852 px, so the bar's height is
                // not counted twice.
                if (imeVisible) {
                    v.setPadding(
                        0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    )
                } else {
                    v.setPadding(0, 0, 0, 0)
                }
                insets
            }
            // Opening the page logs payment finish for "sbp" and a "webview" event for
            // "sberCredit"; other payment types log nothing.
            when (orderInfo?.paymentType) {
                "sbp" -> presenter.trackPaymentFinish()
                "sberCredit" -> presenter.trackPaymentEvent("webview")
                else -> Unit
            }
            with(paymentWebView) {
                // JavaScript and DOM storage are on, and mixed content is in compatibility mode,
                // so the page may load some http resources over https.
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.allowContentAccess = true
                settings.domStorageEnabled = true
                settings.allowFileAccess = true
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // The callbacks passed here report an error flag, show a toast, signal completion,
                // hand over an intent URL and pass a payment type.
                webViewClient =
                    PaymentWebViewClient(
                        url,
                        { isError ->
                            paymentWebView.setVisibleOrGone(!isError)
                            progress.root.setVisibleOrGone(isError)
                        },
                        { showShortToast(it) },
                        {
                            // On completion, the available payment is cleared on the order, then
                            // the order is reloaded by id and token, or the screen closes when
                            // there is no order info.
                            initHolder.init?.orderForPay?.setAvailablePayment(null)
                            orderInfo?.let { orderInfo ->
                                presenter.loadOrderInfo(orderInfo.id.toLong(), orderInfo.token)
                            } ?: closeScreen()
                        },
                        { url ->
                            try {
                                // Parsing with URI_INTENT_SCHEME turns an "intent:" URL into an
                                // Intent; parse, resolve or permission failures show the error
                                // snackbar instead.
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                // Clearing the component and selector means the page cannot name
                                // an exact target, so resolution goes only through action, data
                                // and the BROWSABLE category.
                                intent.component = null
                                intent.selector = null
                                startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                showErrorSnackbar()
                            } catch (e: URISyntaxException) {
                                showErrorSnackbar()
                            } catch (e: SecurityException) {
                                showErrorSnackbar()
                            }
                        },
                        { paymentType ->
                            if (paymentType == "sberCredit") {
                                presenter.trackPaymentEvent("app")
                            }
                        }
                    )
                webChromeClient = WebChromeClient()
                loadUrl(url)
            }
        }
        trace.stop()
    }

    /**
     * The snackbar text is empty and its background transparent; the inflated error layout, added
     * at index 0, is what the user sees.
     */
    private fun showErrorSnackbar() {
        val snackbar: Snackbar =
            Snackbar.make(viewBinding.root, "", Snackbar.LENGTH_LONG)
        val customSnackView: View =
            layoutInflater.inflate(R.layout.layout_error_snackbar_sbp, null)
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customSnackView, 0)
        snackbar.show()
    }

    override fun showError(msg: String) {
        showShortToast(msg)
    }

    override fun hideProgress() {
        with(viewBinding) {
            progress.root.hideGone()
            paymentWebView.show()
        }
    }

    override fun showProgress() {
        with(viewBinding) {
            progress.root.show()
            paymentWebView.makeInvisible()
        }
    }

    override fun closeScreen() {
        hostScreen().closeScreen()
    }

    override fun progressVisible(isVisible: Boolean) {
        progressHost().progressVisible(isVisible)
    }

    /**
     * Waits until the fragment is at least started before it shows the host's progress.
     */
    override fun showBar() {
        lifecycleScope.launchWhenStarted {
            progressVisible(true)
        }
    }

    /**
     * For "sberCredit", back hides the page and reloads the order (or closes); otherwise it steps
     * back in page history, or else opens order registration with the phone.
     */
    override fun onBackPressed(): Boolean {
        with(viewBinding) {
            if (orderInfo?.paymentType == "sberCredit") {
                paymentWebView.hideGone()
                orderInfo?.let { orderInfo ->
                    presenter.loadOrderInfo(orderInfo.id.toLong(), orderInfo.token)
                } ?: closeScreen()
                presenter.trackPaymentType("webview")
            } else if (paymentWebView.canGoBack()) {
                paymentWebView.goBack()
            } else {
                router.navigateTo(ScreensImpl.orderRegistrationScreen(phone = phone))
            }
            // This runs after whichever branch above was taken, so every back press on an "sbp"
            // payment logs a payment start.
            if (orderInfo?.paymentType == "sbp") {
                presenter.trackPaymentStart()
            }
        }
        // Always returns true, so callers treat back as handled here.
        return true
    }

    /**
     * Injection comes before super.onCreate so that presenter is already set when providePresenter
     * is asked for it; phone and selectedPvz read arguments that newInstance has already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreatePaymentWebView")
        App
            .instance()
            .appComponent()
            .orderRegistrationBuilder()
            .setFragment(this)
            .setRouter(router)
            .setOrderModel()
            .setPhone(phone)
            .setSelectedPvz(selectedPvz)
            .build()
            .injectPaymentWebView(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflatePaymentWebView")
        binding = FragmentWebPaymentBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        trace.stop()
        return view
    }

    override fun onDestroyView() {
        // The insets listener sits on the activity's decor view, which outlives this view, so it
        // is removed and the padding reset here.
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
            decorView.setPadding(0, 0, 0, 0)
        }
        // The WebView is destroyed before super.onDestroyView, and binding is cleared only after
        // that.
        viewBinding.paymentWebView.destroy()
        super.onDestroyView()
        binding = null
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, not only this one;
     * onResume restarts them.
     */
    override fun onPause() {
        with(viewBinding.paymentWebView) {
            onPause()
            pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        with(viewBinding.paymentWebView) {
            resumeTimers()
            onResume()
        }
    }

    /**
     * Returns the injected presenter, so Moxy uses that instance instead of building its own.
     */
    @ProvidePresenter
    fun providePresenter() = presenter

}
