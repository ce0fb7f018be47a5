/*
 * Shows a captcha page in a WebView. onCreate injects dependencies, onCreateView inflates and
 * stores the binding, and initView hides the bottom navigation and starts collecting view-model
 * actions. An init action enables JavaScript, exposes the given bridge object as "NativeClient"
 * and loads the captcha URL. A restore action brings the tab bar back to the visibility it had
 * when the captcha opened. Back presses step through the WebView history first and only then go to
 * the view model.
 */
package ru.telbevia.app.presentation.ui.error.captcha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.databinding.FragmentCaptchaBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.core_ui.createLazyNone
import ru.telbevia.insets.applyInsets
import ru.telbevia.localstorage_api.PreferenceStorage

class CaptchaWebFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: CaptchaViewModel.CaptchaViewModelFactory.Factory

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    private val viewModel by viewModels<CaptchaViewModel> { viewModelFactory.createViewModelFactory() }

    // Tab bar visibility of the main flow at the moment the captcha was opened
    private val initialTabBarVisibility: Boolean? by createLazyNone {
        (activity?.supportFragmentManager?.fragments?.firstOrNull { it is MainFlowFragment } as? MainFlowFragment)?.isBottomNavVisible()
    }

    private fun applyTabBarVisibility() {
        initialTabBarVisibility?.let { parentBaseFragment.setBottomNavVisibility(it) }
    }

    private var binding: FragmentCaptchaBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val safeBinding get() = binding!!

    private fun handleAction(action: CaptchaAction) {
        when (action) {
            is CaptchaAction.InitAction -> {
                with(safeBinding.captchaWebView) {
                    settings.javaScriptEnabled = true
                    // Scripts on the loaded page can call methods of this bridge object through
                    // the global name NativeClient.
                    addJavascriptInterface(action.captchaJsInterface, "NativeClient")
                    settings.userAgentString = WebSettings.getDefaultUserAgent(App.instance)
                    webViewClient = WebViewClient()
                    loadUrl(action.captchaUrl)
                }
            }
            CaptchaAction.RestoreTabBarAction -> applyTabBarVisibility()
        }
    }

    private fun hideTabBar() {
        // The lazy value is usually first read here, so it records the visibility before it is
        // changed. If no MainFlowFragment is found it stays null, and neither hiding nor restoring
        // happens.
        initialTabBarVisibility?.let { parentBaseFragment.setBottomNavVisibility(false) }
    }

    override fun initView() {
        val trace = FirebasePerformance.startTrace("initCaptchaWeb")
        hideTabBar()
        // Null emissions are ignored, and only non-null actions are handled.
        viewModel.events.collectOnLifecycle(this) {
            it?.let(::handleAction)
        }
        trace.stop()
    }

    override fun setupInsets() {
        safeBinding.captchaWebView.applyInsets {
            type(false, true, true, false, false, false, false, false) {
                padding()
            }
        }
    }

    override fun onBackPressed(): Boolean {

        if (safeBinding.captchaWebView.canGoBack()) {
            safeBinding.captchaWebView.goBack()
        } else {
            viewModel.handleEvent(CaptchaEvent.OnBackPressed())
        }

        // Always consumes the back press, whether the WebView went back or the view model got the
        // event.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateCaptcha")
        App.appComponent.getCaptchaFactory().create(router2).inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateRecaptcha")
        return FragmentCaptchaBinding.inflate(inflater, container, false).also {
            binding = it
        }.run {
            root.also {
                trace.stop()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone, so later safeBinding calls throw instead
        // of touching a dead view.
        binding = null
    }

    companion object {
        fun newInstance() = CaptchaWebFragment()
    }
}
