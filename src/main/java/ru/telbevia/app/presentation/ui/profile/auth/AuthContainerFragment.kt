/*
 * Hosts the sign-in flow as one fragment with three stage views (phone entry, code entry,
 * consent), each driven by its own view delegate. renderState switches between them so that the
 * stage matching the presenter's State is shown. The origin selector and deeplink parameter come
 * from the arguments written by newInstance; they feed the auth component in onCreate and the VK
 * and Yandex sign-in buttons bound in onViewReady. The Yandex result launcher is registered in
 * onCreate and handed to the presenter. The view binding exists only between onCreateView and
 * onDestroyView, so any helper that touches binding must run inside that window.
 */
package ru.telbevia.app.presentation.ui.profile.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.google.firebase.perf.FirebasePerformance
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk

import moxy.presenter.InjectPresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.auth.AuthPresenter
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract
import ru.telbevia.app.presentation.mvp.profile.auth.AuthViewContainerContract.State
import ru.telbevia.app.presentation.ui.profile.auth.delegates.attachDelegate
import ru.telbevia.app.presentation.ui.profile.auth.delegates.ConsentViewDelegate
import ru.telbevia.app.presentation.ui.profile.auth.delegates.EnterCodeViewDelegate
import ru.telbevia.app.presentation.ui.profile.auth.delegates.EnterPhoneStateViewDelegate
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentBottomFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.ConsentSheetCallback
import ru.telbevia.app.presentation.ui.profile.auth.utils.bindVkAuth
import ru.telbevia.app.presentation.ui.profile.auth.utils.bindYandexAuth
import ru.telbevia.app.databinding.FragmentAuthContainerBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.insets.applyInsets

/**
 * Implements the container view contract for AuthPresenter and receives the consent sheet's
 * confirmation through ConsentSheetCallback.
 */
class AuthContainerFragment :
    BaseFragment(),
    AuthViewContainerContract.View,
    ConsentSheetCallback {

    private var _binding: FragmentAuthContainerBinding? = null

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding: FragmentAuthContainerBinding
        get() = _binding!!

    /**
     * The presenter binder writes this field and takes its instance from providePresenter, which
     * returns this same field, so the field must already be set when the binder runs.
     */
    @InjectPresenter
    lateinit var presenter: AuthPresenter

    /**
     * Each delegate lives as long as the fragment and is attached to its stage view in
     * initDelegates.
     */
    private val consentDelegate: ConsentViewDelegate = ConsentViewDelegate()

    private val enterCodeDelegate: EnterCodeViewDelegate = EnterCodeViewDelegate()

    private val enterPhoneDelegate: EnterPhoneStateViewDelegate = EnterPhoneStateViewDelegate()

    // Optional argument; fails only when a value of another type is stored under the key
    private val deeplinkParam: String? by lazy(LazyThreadSafetyMode.NONE) {
        // The value is null both when the fragment has no arguments and when the key holds null,
        // as newInstance stores for a null deeplinkParam. The lazy uses no locking, which relies
        // on reads coming from main-thread lifecycle callbacks, as they do here.
        val value = arguments?.get(ARG_DEEPLINK_PARAM)
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_DEEPLINK_PARAM\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }

    // Optional argument; fails only when a value of another type is stored under the key
    private val whereFrom: SelectorMethods? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_WHERE_FROM)
        if (value != null && value !is SelectorMethods) {
            throw IllegalArgumentException(
                "Extra with key \"$ARG_WHERE_FROM\" from type ${SelectorMethods::class.java.canonicalName} was not found"
            )
        }
        value as SelectorMethods?
    }

    /**
     * Hands each delegate to attachDelegate with a block that binds it to its stage's view binding
     * and to the presenter. Called from onViewReady, after binding exists.
     */
    private fun initDelegates() {
        attachDelegate(consentDelegate) {
            bind(binding.consentStage, presenter)
        }
        attachDelegate(enterCodeDelegate) {
            bind(binding.codeStage, presenter)
        }
        attachDelegate(enterPhoneDelegate) {
            bind(binding.phoneStage, presenter)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.configure(
            title = getString(R.string.sign_in_toolbar),
            backButtonListener = { onBackPressed() }
        )
    }

    /**
     * Inflates the close menu only while the toolbar has no items, so a repeated call on the same
     * toolbar does not add a second close action.
     */
    private fun setupMenu() {
        val menu = binding.toolbar
        if (menu.menu.size() <= 0) {
            menu.inflateMenu(R.menu.close_window)
            menu.setOnMenuItemClickListener(::onMenuItemClick)
        }
    }

    /**
     * Returns true only for the close action, which marks the click as consumed. Any other id
     * returns false.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                presenter.onCloseClick()
                true
            }
            else -> false
        }
    }

    /**
     * The phone-stage button gets the origin as given, possibly null. The code and consent buttons
     * replace PRODUCT_DETAILS and null with UNKNOWN. For example, whereFrom = PRODUCT_DETAILS
     * gives PRODUCT_DETAILS on the phone button and UNKNOWN on the other two, while
     * CHECKOUT_PROMOCODE reaches all three unchanged.
     */
    private fun setupVkAuth() {
        bindVkAuth(
            presenter,
            binding.phoneStage.signInByVk,
            whereFrom,
            deeplinkParam
        )
        bindVkAuth(
            presenter,
            binding.codeStage.signInByVk,
            whereFrom.takeIf { it != SelectorMethods.PRODUCT_DETAILS } ?: SelectorMethods.UNKNOWN,
            deeplinkParam
        )
        bindVkAuth(
            presenter,
            binding.consentStage.signInByVk,
            whereFrom.takeIf { it != SelectorMethods.PRODUCT_DETAILS } ?: SelectorMethods.UNKNOWN,
            deeplinkParam
        )
    }

    /**
     * Registers the SDK's result contract and passes the launcher to presenter.launchAuth. Each
     * result returns through handleAuthResult. It runs from onCreate because AndroidX requires
     * activity-result registration before the fragment reaches the created state.
     */
    private fun setupYandexAuth() {
        val sdk = YandexAuthSdk.create(YandexAuthOptions(requireContext()))
        presenter.launchAuth(registerForActivityResult(sdk.contract) { result ->
            presenter.handleAuthResult(result)
        })
    }

    /**
     * Applies the same origin mapping as setupVkAuth, this time to the Yandex buttons.
     */
    private fun setupYandexButtons() {
        bindYandexAuth(
            presenter,
            binding.phoneStage.signInByYandex,
            whereFrom,
            deeplinkParam
        )
        bindYandexAuth(
            presenter,
            binding.codeStage.signInByYandex,
            whereFrom.takeIf { it != SelectorMethods.PRODUCT_DETAILS } ?: SelectorMethods.UNKNOWN,
            deeplinkParam
        )
        bindYandexAuth(
            presenter,
            binding.consentStage.signInByYandex,
            whereFrom.takeIf { it != SelectorMethods.PRODUCT_DETAILS } ?: SelectorMethods.UNKNOWN,
            deeplinkParam
        )
    }

    private fun hideProgress() {
        binding.progress.root.hideGone()
    }

    private fun showProgress() {
        binding.progress.root.show()
    }

    fun providePresenter(): AuthPresenter = presenter

    /**
     * Done leaves whichever stage was visible unchanged. Every other state shows its own stage and
     * hides the other two. In the consent branch, showState resolves to consentDelegate through
     * with.
     */
    override fun renderState(state: State) {
        when (state) {
            is State.Consent -> with(consentDelegate) {
                showState(state)
                enterCodeDelegate.hide()
                enterPhoneDelegate.hide()
            }
            State.Done -> {
                // no-op
            }
            is State.EnterCode -> {
                consentDelegate.hide()
                enterCodeDelegate.showState(state)
                enterPhoneDelegate.hide()
            }
            is State.EnterPhone -> {
                consentDelegate.hide()
                enterCodeDelegate.hide()
                enterPhoneDelegate.showState(state)
            }
        }
    }

    /**
     * Forwards the bottom sheet's confirmation to the presenter, which opens the third-party list.
     */
    override fun onConsentConfirmed() {
        presenter.openThirdPartiesList()
    }

    override fun showError(message: String) {
        showShortToast(message)
    }

    /**
     * The trace measures view setup. The VK and Yandex binders are called only when the presenter
     * reports that the provider is available; otherwise those buttons are never bound.
     */
    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initConfirmPhone")
        setupToolbar()
        setupMenu()
        initDelegates()
        if (presenter.isAuthAvailable()) setupVkAuth()
        if (presenter.isYandexAuthAvailable()) setupYandexButtons()
        trace.stop()
    }

    /**
     * onStart hides the tab bar. onDestroy shows it again unless the origin is CHECKOUT_PROMOCODE.
     */
    override fun showTabBar(show: Boolean) {
        parentBaseFragment.showTabBar(show)
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.sendScreenAnalytics()
    }

    override fun renderBusy(isBusy: Boolean) {
        when {
            isBusy -> showProgress()
            !isBusy -> hideProgress()
        }
    }

    override fun showUserConsentDialog() {
        ConsentBottomFragment.newInstance().show(
            childFragmentManager,
            ConsentBottomFragment::class.simpleName
        )
    }

    /**
     * launchWhenStarted suspends the block until the lifecycle is at least STARTED. The parent
     * flow page is deactivated only when this fragment has a parent fragment, and onComplete runs
     * in both cases.
     */
    override fun setBasketQuantity(onComplete: () -> Unit) {
        lifecycleScope.launchWhenStarted {
            if (parentFragment != null) flowParentFragment.onPageDeactivated()
            onComplete()
        }
    }

    override fun setupInsets() {
        binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Always reports the back press as handled here and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * Injection and the Yandex registration both happen before super.onCreate. Reading whereFrom
     * and deeplinkParam here triggers their lazy parsing of the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateConfirmPhone")
        App.appComponent.getAuthBuilder()
            .setWhereFrom(whereFrom)
            .setParam(deeplinkParam)
            .setRouter(router2)
            .build()
            .inject(this)
        setupYandexAuth()
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val trace = FirebasePerformance.startTrace("onInflateConfirmPhone")
        // Passes false for attachToParent because the fragment manager attaches the returned view
        // itself.
        _binding = FragmentAuthContainerBinding.inflate(inflater, container, false)
        val root = binding.root
        trace.stop()
        return root
    }

    override fun onStart() {
        super.onStart()
        showTabBar(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy. Any later read of binding throws.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null and every origin other than CHECKOUT_PROMOCODE bring the tab bar back.
        if (whereFrom == SelectorMethods.CHECKOUT_PROMOCODE) {
            showTabBar(false)
        } else {
            showTabBar(true)
        }
    }

    companion object {

        private const val ARG_DEEPLINK_PARAM = "ARG_DEEPLINK_PARAM"

        private const val ARG_WHERE_FROM = "ARG_WHERE_FROM"

        /**
         * Null values are stored as null entries, which the lazy readers return as null. whereFrom
         * is stored as Serializable, and its reader checks that it is a SelectorMethods.
         */
        fun newInstance(whereFrom: SelectorMethods?, deeplinkParam: String?): AuthContainerFragment {
            return AuthContainerFragment().apply {
                val args = Bundle()
                args.putString(ARG_DEEPLINK_PARAM, deeplinkParam)
                args.putSerializable(ARG_WHERE_FROM, whereFrom)
                arguments = args
            }
        }
    }
}
