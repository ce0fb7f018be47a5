/*
 * Shows a full-screen WebView that loads the 360° preview link carried by the TrackOpenView360
 * model passed through the fragment arguments. Dagger injection in onCreate must run before the
 * view exists. onCreateView then creates the binding, and init configures the WebView and the
 * close button. Pause, resume and destroy calls are forwarded to the WebView. The bottom
 * navigation is hidden while the screen is shown and restored when its view is destroyed.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.preview360

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.google.firebase.perf.FirebasePerformance
import moxy.MvpView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentPreview360Binding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360.WebView360Presenter
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.insets.applyInsets

class WebView360Fragment : BaseFragment(), MvpView {
    companion object {
        private const val ARG_TRACK_MODEL = "ARG_TRACK_MODEL"
        /**
         * The model goes into arguments under ARG_TRACK_MODEL, and trackModel reads it back with
         * getParcelable, so TrackOpenView360 must be Parcelable.
         */
        fun newInstance(model: TrackOpenView360) = WebView360Fragment().apply {
            arguments = bundleOf(
                ARG_TRACK_MODEL to model,
            )
        }
    }

    @InjectPresenter
    lateinit var presenter: WebView360Presenter

    /**
     * Non-null only between onCreateView and onDestroyView; reading bnd outside that window throws
     * a NullPointerException.
     */
    private var binding: FragmentPreview360Binding? = null
    private val bnd: FragmentPreview360Binding
        get() = binding!!


    private val trackModel by uiLazy { arguments?.getParcelable<TrackOpenView360>(ARG_TRACK_MODEL) }
    /**
     * orEmpty keeps link non-null for loadUrl and the client even when the model or its preview360
     * is null.
     */
    private val link by uiLazy { trackModel?.preview360.orEmpty() }

    @ProvidePresenter
    fun providePresenter(): WebView360Presenter = presenter

    private fun onBackClicked(view: View) {
        presenter.onCloseClicked()
        router.exit()
    }

    override fun init() {
        // The Firebase trace measures only the time spent configuring the WebView, not page
        // loading.
        val myCustomTrace = FirebasePerformance.startTrace("initWebView360")
        setBottomNavigationVisible(false)
        with(bnd) {
            webView360.settings.javaScriptEnabled = true
            // finishAction is an empty lambda, so page completion triggers nothing here.
            webView360.webViewClient = WebView360Client(link = link,
                finishAction = {})
            webView360.loadUrl(link)
            closeImageView.setOnClickListener(::onBackClicked)
        }
        myCustomTrace.stop()
    }


    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.logItemView360Opened()
    }

    override fun setupInsets() {
        bnd.webView360.run {
            applyInsets {
                type(statusBars = true) {
                    padding()
                }
            }
        }
    }

    /**
     * Returning true marks the back press as consumed without leaving; leaving goes through the
     * close button, which calls router.exit.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val myCustomTrace = FirebasePerformance.startTrace("onCreateWebView360")
        // Injection runs before super.onCreate so that the injected members are set before the
        // base class's creation logic runs.
        App.appComponent
            .getProductDetailsBuilder()
            .setRouter(router)
            .setProductId("")
            .setOpenView360Model(trackModel)
            .build()
            .injectWebView360(this)
        super.onCreate(savedInstanceState)
        myCustomTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val myCustomTrace = FirebasePerformance.startTrace("onInflateWebView360")
        binding = FragmentPreview360Binding.inflate(inflater, container, false)
        val root: ConstraintLayout = bnd.root
        myCustomTrace.stop()
        return root
    }


    override fun onDestroyView() {
        // The WebView is destroyed while the binding is still set, and binding is cleared last so
        // bnd stays valid until then.
        bnd.webView360.destroy()
        setBottomNavigationVisible(true)
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Pausing the WebView before super and resuming it after super mirrors the lifecycle
        // order.
        bnd.webView360.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bnd.webView360.onResume()
    }

    private fun setBottomNavigationVisible(show: Boolean) =
        parentBaseFragment.showBottomNavigation(show)

}
