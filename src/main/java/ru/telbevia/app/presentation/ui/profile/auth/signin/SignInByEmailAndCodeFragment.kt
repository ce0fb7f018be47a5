/*
 * Runs the sign-in-by-email screen: it forwards each edit of the email field and each press of the
 * submit button to the presenter, and the presenter drives the view back through the
 * view-interface overrides. Those overrides enable the button with a background fade, show or hide
 * a progress overlay, and show timed warnings. onCreate builds the auth component from the router
 * and the deeplink argument and injects the presenter. The view binding exists only between
 * onCreateView and onDestroyView, and every helper that reads it with !! must run inside that
 * window.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin

import android.animation.LayoutTransition
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

import com.google.firebase.perf.FirebasePerformance

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentSignInByEmailAndCodeBinding
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailAndCodePresenter
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailAndCodeView
import ru.telbevia.app.presentation.ui.profile.auth.base.AuthBaseFragment
import ru.telbevia.app.presentation.utills.extension.checkEmail
import ru.telbevia.app.presentation.utills.extension.hideKeyboardFromFragment
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.SelectorMethods

class SignInByEmailAndCodeFragment : AuthBaseFragment(), SignInByEmailAndCodeView {

    companion object {
        /**
         * Stores both values in the fragment arguments under the same keys that onCreate and the
         * submit click handler read back, so they survive the fragment being recreated.
         */
        fun newInstance(
            whereFrom: SelectorMethods?,
            deeplinkParam: String?
        ): SignInByEmailAndCodeFragment {
            return SignInByEmailAndCodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("whereFrom", whereFrom)
                    putString("DEEPLINK_PARAM",
                        deeplinkParam
                    )
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: SignInByEmailAndCodePresenter

    private var binding: FragmentSignInByEmailAndCodeBinding? = null

    private var emailWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // The trace is stopped only after super.onCreate returns, so it measures both injection
        // and the base setup.
        val trace = FirebasePerformance.startTrace("onCreateSignInByEmail")

        // Injection runs before super.onCreate because providePresenter returns this lateinit
        // field, and reading it before inject would throw.
        App.appComponent
            .getAuthBuilder()
            .setRouter(router)
            .setParam(arguments?.getString("DEEPLINK_PARAM"))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val trace = FirebasePerformance.startTrace("onInflateSignInByEmail")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSignInByEmailAndCodeBinding.inflate(inflater, container, false)
        val root = binding!!.root
        trace.stop()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here frees the view tree, so any later !! access, such as a late
        // presenter callback, throws.
        binding = null
    }

    override fun showAccountDoesNotExists(email: String) {
        // The text comes from a fixed string resource and does not include the email.
        showWarning(getString(R.string.profile_email_does_not_exists_error))
    }

    private fun setupToolbarMenu() {
        binding!!.toolbar.apply {
            // The menu is inflated only when it is empty, so a second run of initViews does not
            // add a duplicate close item.
            if (menu.size() <= 0) {
                this.inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener { menuItem -> handleToolbarMenuItem(menuItem) }
            }
        }
    }

    private fun handleToolbarMenuItem(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                presenter.onCloseClicked()
                true
            }
            else -> false
        }
    }

    override fun initViews() {
        setupFocusAndTransitions()
        setupSubmitButton()
        setupEmailField()
        setupToolbarTitle()
        setupToolbarMenu()
    }

    override fun showProgress() {
        binding!!.signInProgress.root.show()
    }

    override fun hideProgress() {
        binding!!.signInProgress.root.hideGone()
    }

    override fun networkError(message: String) {
        showWarning(message)
    }

    override fun onBackPressed(): Boolean {
        // Returns true for every back press, whatever the state of the screen.
        return true
    }

    /**
     * Enables the button and fades its background forward over 200 ms; this throws
     * ClassCastException if the background is not a TransitionDrawable.
     */
    override fun startSignInTransition() {
        binding!!.signInByEmailButton.apply {
            isClickable = true
            isEnabled = true
            (background as TransitionDrawable).startTransition(200)
        }
    }

    /**
     * Reverses the same 200 ms fade and disables the button, so repeated calls toggle between the
     * two layers.
     */
    override fun reverseSignInTransition() {
        binding!!.signInByEmailButton.apply {
            isClickable = false
            isEnabled = false
            (background as TransitionDrawable).reverseTransition(200)
        }
    }

    // Shows the warning card and hides it again after three seconds
    private fun showWarning(warning: String) {
        // Captures the current binding so the coroutine keeps using this view's binding even after
        // the field is set to null.
        val binding = binding!!
        // The scope belongs to the view lifecycle, so the coroutine is cancelled when the view is
        // destroyed and pauses while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.warningContainer.root.show()
            binding.warningContainer.message.text = warning
            hideKeyboardFromFragment()
            delay(3000)
            // If the card is already hidden after the 3000 ms delay, the coroutine cancels itself
            // instead of hiding it.
            if (binding.warningContainer.root.isVisible) {
                binding.warningContainer.root.hideGone()
            } else {
                cancel()
            }
        }
    }

    private fun setupToolbarTitle() {
        binding!!.toolbar.configure(getString(R.string.sign_in_by_email_toolbar), backButtonVisible = true)
    }

    private fun showClearEmailButton() {
        binding!!.clearEmailImageView.show()
    }

    private fun hideClearEmailButton() {
        binding!!.clearEmailImageView.hideGone()
    }

    private fun setupEmailField() {
        binding!!.emailInput.apply {
            // On each edit, checkEmail picks which of the two clear-button callbacks runs, and the
            // raw text then goes to the presenter.
            emailWatcher = doAfterTextChanged {
                val email = it.toString()
                email.checkEmail(
                    ::showClearEmailButton,
                    ::hideClearEmailButton
                )
                presenter.setEmail(email)
            }
            addTextChangedListener(emailWatcher)
        }
        // Setting empty text fires the watcher above, so the presenter also receives an empty
        // email.
        binding!!.clearEmailImageView.setOnClickListener { binding!!.emailInput.setText("") }
    }

    @ProvidePresenter
    fun providePresenter(): SignInByEmailAndCodePresenter {
        return presenter
    }

    /**
     * Same !! rule as binding: reading it outside the view lifecycle throws.
     */
    private val viewBinding get() = binding!!

    private fun setupSubmitButton() {
        with(viewBinding.signInByEmailButton) {
            setOnClickListener {
                // If the argument is missing or is not a SelectorMethods, the presenter gets AUTH.
                presenter.onNextButtonClicked(
                    arguments?.getParcelable<Parcelable>("whereFrom") as? SelectorMethods
                        ?: SelectorMethods.AUTH
                )
            }
            // On API 22 and above, this removes the button's default press animator.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) stateListAnimator = null
        }
    }

    private fun setupFocusAndTransitions() {
        with(viewBinding) {
            // Animates size changes of the container, such as the warning card or clear button
            // appearing; this throws if the container has no LayoutTransition.
            container.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            // The fragment itself receives focus changes of the email field.
            emailInput.onFocusChangeListener = this@SignInByEmailAndCodeFragment
        }
    }
}
