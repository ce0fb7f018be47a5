/*
 * Phone-number sign-in screen, acting as a Moxy view for SignInByPhonePresenter. User actions go
 * to the presenter: phone mask changes, the next button, the toolbar close item, and the email,
 * VK, Google and other-method controls. The presenter's callbacks come back to set which sign-in
 * options are visible, show progress and warnings, and enable the next button with a background
 * crossfade. onCreate injects dependencies through an auth component built from the fragment
 * arguments. The view binding exists only between onCreateView and onDestroyView, so every view
 * access must fall in that window. Firebase Performance traces time creation, inflation and view
 * setup.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin

import android.animation.LayoutTransition
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSignInByPhoneBinding
import ru.telbevia.app.presentation.global.views.ToolbarViewBase
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByPhonePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByPhoneView
import ru.telbevia.app.presentation.ui.profile.auth.base.AuthBaseFragment
import ru.telbevia.app.presentation.ui.profile.auth.dialogs.EmailSignInDescriptionBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.auth.utils.GoogleAuthUtils
import ru.telbevia.app.presentation.ui.profile.auth.utils.bindVkAuth
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.app.presentation.utills.extension.showKeyboardFromFragment
import ru.telbevia.app.presentation.utills.filters.applyRuPhoneNumberListener
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.SelectorMethods

class SignInByPhoneFragment : AuthBaseFragment(), SignInByPhoneView, View.OnClickListener {

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * bindingValue is null then.
     */
    private val binding get() = bindingValue!!
    private var bindingValue: FragmentSignInByPhoneBinding? = null

    /**
     * Read lazily from the arguments written by newInstance, and falls back to AUTH when the key
     * is missing or not a SelectorMethods. NONE mode skips synchronization, so it must be read
     * from one thread.
     */
    private val whereFrom: SelectorMethods by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("whereFrom") as? SelectorMethods ?: SelectorMethods.AUTH
    }
    /**
     * newInstance may store null here, which becomes an empty string.
     */
    private val deeplinkParam: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("DEEPLINK_PARAM") as? String ?: ""
    }

    /**
     * Must be assigned before initViews runs, because initViews calls it directly.
     */
    lateinit var googleAuthUtils: GoogleAuthUtils

    @InjectPresenter
    lateinit var presenter: SignInByPhonePresenter

    private fun setupToolbarMenu() {
        with(binding.toolbar) {
            // Inflating only into an empty menu keeps repeated calls from adding a second close
            // item.
            if (menu.size()<=0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_close -> {
                            // Close goes to the presenter's back handling; returning true marks
                            // the click consumed.
                            presenter.onBackPressed()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }
    }

    private fun initVkAuth() {
        bindVkAuth(
            vkAuthDelegate = presenter,
            signInByVk = binding.signInByVk,
            whereFrom = whereFrom,
            deeplinkParam
        )
    }

    private fun showEmailSignInDescription() {
        val dialogFragment = EmailSignInDescriptionBottomSheetFragment.newInstance()
        dialogFragment.show(childFragmentManager, EmailSignInDescriptionBottomSheetFragment::class.simpleName)
    }

    private fun showWarning(warning: String) {
        with(binding) {
            // The coroutine is tied to the view lifecycle: it pauses while stopped and is
            // cancelled when the view is destroyed, so the delayed hide never touches a released
            // binding.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                warningContainer.root.show()
                warningContainer.message.text = warning
                hideKeyboardFromFragment()
                // The warning is dismissed automatically after a short delay
                delay(3000L)
                // If the warning was already hidden, the coroutine ends itself instead of hiding
                // it again.
                if (warningContainer.root.isVisible()) {
                    warningContainer.root.hideGone()
                } else this@launchWhenStarted.cancel()
            }
        }
    }

    private fun setupSignInButton() {
        with(binding.signInByPhoneNextButton) {
            setOnClickListener(this@SignInByPhoneFragment)
            // Removes the button's state-driven press animation on API levels above LOLLIPOP.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                stateListAnimator = null
            }
        }
    }

    private fun setupLayoutTransitions() {
        with(binding) {
            // CHANGING animates the container's size changes when children such as the warning or
            // progress views appear or disappear.
            container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // This compiles only because the fragment is a View.OnFocusChangeListener through its
            // supertypes; it receives focus changes of the phone input.
            signInByPhoneInput.onFocusChangeListener = this@SignInByPhoneFragment
        }
    }

    private fun initPhoneField() {
        with(binding.signInByPhoneInput) {
            // The presenter receives the number only once the mask is complete; for partial input
            // it gets null, so a half-typed phone never reaches it.
            applyRuPhoneNumberListener(valueListener = { _: String, newValue: String, complete: Boolean ->
                presenter.setPhone(if (complete) newValue else null)
                presenter.onMaskStateChanged(complete)
            })
            imeOptions = EditorInfo.IME_ACTION_DONE
            isEnabled = true
            // Focuses the field and opens the keyboard at once, so typing can start without a tap.
            requestFocus()
            showKeyboardFromFragment()
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            configure(
                title = getString(R.string.sign_in_toolbar),
                null,
                backButtonVisible = true
            )
        }
    }

    @ProvidePresenter
    fun providePresenter(): SignInByPhonePresenter = presenter

    /**
     * Each flag sets its views independently; the email flag controls both the "or" divider and
     * the email link.
     */
    override fun showAuth(email: Boolean, vk: Boolean, otherMethodsDescription: Boolean) {
        with(binding) {
            when {
                email -> {
                    signInByPhoneOr.show()
                    signInByEmailText.show()
                }
                !email -> {
                    signInByPhoneOr.hideGone()
                    signInByEmailText.hideGone()
                }
            }
            when {
                otherMethodsDescription -> {
                    otherSignInMethods.show()
                }
                !otherMethodsDescription -> {
                    otherSignInMethods.hideGone()
                }
            }
            when {
                vk -> {
                    signInByVk.show()
                }
                !vk -> {
                    signInByVk.hideGone()
                }
            }
        }
    }

    override fun initViews() {
        // One trace covers every setup step below and stops after the last listener is set.
        val initScreenSignByPhoneTrace = FirebasePerformance.startTrace("initSignInByPhone")

        setupLayoutTransitions()
        setupSignInButton()
        initPhoneField()
        setupToolbar()
        setupToolbarMenu()
        initVkAuth()
        // viewProvider reads the binding only when invoked, not at attach time.
        googleAuthUtils.attachAuthCallback(
            fragment = this,
            googleAuthDelegate = presenter,
            viewProvider = { binding.signInByGoogle },
        )
        binding.signInByEmailText.setOnClickListener {
            presenter.onRegistrationClicked()
        }
        binding.otherSignInMethods.setOnClickListener {
            showEmailSignInDescription()
        }
        initScreenSignByPhoneTrace.stop()
    }

    override fun hideProgress() {
        binding.signInProgress.root.hideGone()
    }

    override fun showProgress() {
        binding.signInProgress.root.show()
    }

    override fun showNetworkError(message: String) {
        showWarning(message)
    }

    /**
     * Always reports the back press as handled without involving the presenter; only the toolbar
     * close item reaches presenter.onBackPressed.
     */
    override fun onBackPressed() = true

    override fun onClick(v: View?) {
        // Only the next button is routed here, and it passes the entry point along to the
        // presenter.
        if (v?.id == R.id.signInByPhoneNextButton) presenter.onNextButtonClicked(whereFrom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val mObPhoneAuthTrace = FirebasePerformance.startTrace("onCreateSignInByPhone")
        // Builds the auth component from whereFrom and deeplinkParam, which triggers their first
        // lazy read of the arguments. Injection runs before super.onCreate, so injected fields are
        // set before the base class's creation logic.
        App.appComponent
            .getAuthBuilder()
            .setWhereFrom(whereFrom)
            .setParam(deeplinkParam)
            .setRouter(router)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        mObPhoneAuthTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val createObPhoneAuthTrace = FirebasePerformance.startTrace("onInflateSignInByPhone")
        // attachToRoot is false because the fragment manager adds the returned view itself.
        bindingValue = FragmentSignInByPhoneBinding.inflate(inflater, container, false)
        createObPhoneAuthTrace.stop()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any later binding access throws.
        bindingValue = null
    }

    override fun startSignInTransition() {
        with(binding.signInByPhoneNextButton) {
            // Re-enables the button and crossfades its background layers over 200 ms. The
            // background must be a TransitionDrawable, or the cast throws ClassCastException.
            isClickable = true
            isEnabled = true
            (background as TransitionDrawable).startTransition(200)
        }
    }

    override fun reverseSignInTransition() {
        with(binding.signInByPhoneNextButton) {
            // Mirrors startSignInTransition: the button is disabled and the crossfade runs back
            // over 200 ms.
            isClickable = false
            isEnabled = false
            (background as TransitionDrawable).reverseTransition(200)
        }
    }

    companion object {
        /**
         * Argument keys must match the lazy readers above; a null deeplinkParam is stored as is
         * and read back as an empty string.
         */
        fun newInstance(whereFrom: SelectorMethods, deeplinkParam: String?): SignInByPhoneFragment {
            val fragment = SignInByPhoneFragment()
            val args = Bundle()
            args.putParcelable("whereFrom", whereFrom)
            args.putString("DEEPLINK_PARAM", deeplinkParam)
            fragment.arguments = args
            return fragment
        }
    }
}
