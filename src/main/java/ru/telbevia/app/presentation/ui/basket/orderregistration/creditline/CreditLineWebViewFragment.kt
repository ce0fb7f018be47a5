/*
 * Shows an HTML page passed in through the arguments inside a WebView for the installment step,
 * with a toolbar and a progress overlay that the presenter toggles. The fragment injects its
 * dependencies in onCreate, reads the HTML and phone from the arguments, and loads the HTML with
 * JavaScript enabled in initView. Back navigation from the toolbar, the system back key or the web
 * view client all goes through onBackPressed to the presenter. While resumed, a global layout
 * listener tracks the keyboard and shifts the web view's bottom margin. The binding lives only
 * from onCreateView to onDestroyView.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.creditline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentWebCreditLineBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline.CreditLineWebView
import ru.telbevia.app.presentation.mvp.basket.orderregistration.creditline.CreditLineWebViewPresenter
import ru.telbevia.app.presentation.utills.CreditLineWebViewClient
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.extension.isKeyboardOpen
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

class CreditLineWebViewFragment : BaseFragment(), CreditLineWebView {
    companion object {
        private const val ARG_HTML = "ARG_HTML"
        private const val ARG_ORDER_MODEL = "ARG_ORDER_MODEL"
        private const val ARG_PHONE = "ARG_PHONE"
        /**
         * Packs the HTML, the parcelable order model and the phone into the arguments; onCreate
         * and the lazy orderModel read them back under the same keys.
         */
        fun newInstance(html: String, orderModel: BaseOrderUiModel, phone: String) =
            CreditLineWebViewFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ARG_HTML, html)
                        putParcelable(ARG_ORDER_MODEL, orderModel)
                        putString(ARG_PHONE, phone)
                    }
                }
    }

    @Inject
    lateinit var initHolder: InitHolder

    @ProvidePresenter
    fun providePresenter() = presenter

    @InjectPresenter
    lateinit var presenter: CreditLineWebViewPresenter

    private var binding: FragmentWebCreditLineBinding? = null

    private var html = ""
    private var keyboardOpen = false
    /**
     * getParcelable is nullable, so orderModel is null when no model was stored, and onBackPressed
     * branches on that.
     */
    private val orderModel by uiLazy { requireArguments().getParcelable<BaseOrderUiModel>(ARG_ORDER_MODEL) }

    /**
     * Always returns true, so the event is consumed here; with an order model present the
     * presenter is asked for order info, and when orderModel is null the elvis branch calls
     * presenter.onBackPressed instead.
     */
    override fun onBackPressed(): Boolean {
        orderModel
            ?.let { presenter.getOrderInfo() }
            ?: presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateCreditLineWebView")
        // providePresenter returns the injected presenter field, so injection has to run before
        // super.onCreate; reading orderModel here also needs the arguments to be set already.
        App.appComponent.baseOrderComponentBuilder()
            .fragment(this)
            .router(router)
            .orderModel(orderModel)
            .build()
            .inject(this)

        // Uses the presenter, which is set only by the inject call above; if no HTML was stored,
        // html stays empty.
        arguments?.run {
            html = getString(ARG_HTML, "")
            presenter.setScreenArgument(getString(ARG_PHONE))
        }
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateCreditLineWebView")
        binding = FragmentWebCreditLineBinding.inflate(inflater, container, false)
        val root = binding!!.root
        trace.stop()
        return root
    }

    override fun initView() {
        val trace = FirebasePerformance.startTrace("initCreditLineWebView")
        binding!!.apply {
            toolbar.configure(
                title = "Рассрочка",
                customNavIcon = R.drawable.ic_close_window,
                backButtonListener = {
                    onBackPressed()
                }
            )
            // Hides the host's bottom bar for this screen; onDestroyView shows it again.
            setBottomBarVisible(false)
            creditLineWebView.settings.run {
                // Compatibility mode lets the page load some insecure content from a secure origin
                // instead of blocking all of it.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            creditLineWebView.apply {
                settings.run { javaScriptEnabled = true }
                // The client's callback leads into the same back handling as the toolbar and the
                // system back key.
                webViewClient = CreditLineWebViewClient {
                    onBackPressed()
                }
                webChromeClient = WebChromeClient()
                // A null base URL makes the page's origin about:blank, so relative links in the
                // HTML have nothing to resolve against.
                loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }

            // Seeds the last known keyboard state so that the layout listener reacts only to later
            // changes.
            keyboardOpen = activity?.isKeyboardOpen() ?: false
        }
        trace.stop()
    }

    /**
     * The margin is the keyboard inset minus the system bar inset, e.g. 900 px of keyboard and a
     * 48 px navigation bar give 852 when open and 0 when closed. The !! throws if the decor view
     * has no insets yet, and the cast needs a LinearLayout parent.
     */
    private fun applyKeyboardMargin(isOpen: Boolean) {
        val windowInsets = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)!!
        var bottomDelta = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom - windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        ).bottom
        binding!!.creditLineWebView.apply {
            (layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = when (isOpen) {
                    false -> 0
                    true -> bottomDelta
                }
                // Assigning layoutParams again makes the view request a new layout so the margin
                // takes effect.
                layoutParams = this
            }
        }
    }

    override fun onDestroy() {
        // Lets the presenter clean up before the base class tears down the fragment.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding!!.creditLineWebView.destroy()
        setBottomBarVisible(true)
        super.onDestroyView()
        // Cleared only after super so the base class can still reach the views; any later
        // binding!! access throws.
        binding = null
    }

    override fun onPause() {
        binding!!.creditLineWebView.apply {
            onPause()
            // pauseTimers pauses layout, parsing and JavaScript timers for all WebViews in the
            // process, not only this one; onResume resumes them.
            pauseTimers()
        }
        // Removed here and added again in onResume, so margin changes only happen while the
        // fragment is resumed.
        binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.creditLineWebView.apply {
            resumeTimers()
            onResume()
        }
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun showProgress() {
        binding!!.run {
            progress.root.show()
            // Invisible rather than gone, so the web view keeps its layout space while the
            // progress overlay shows.
            creditLineWebView.makeInvisible()
        }
    }

    override fun hideProgress() {
        binding!!.run {
            progress.root.hideGone()
            creditLineWebView.show()
        }
    }

    override fun notifyHost() = parentBaseFragment.notifyHost()

    fun setBottomBarVisible(show: Boolean) = parentBaseFragment.setBottomNavVisibility(show)

    override fun showError(msg: String) {
        showShortToast(msg)
    }

    // Adjusts the web view's bottom margin whenever the keyboard visibility changes.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val isOpened = activity?.isKeyboardOpen() ?: false
        // Global layout also fires after the margin change itself, so the state check stops
        // repeated recomputation and reacts only on open or close transitions.
        if (isOpened == keyboardOpen) return@OnGlobalLayoutListener
        applyKeyboardMargin(isOpened)
        keyboardOpen = isOpened
    }
}
