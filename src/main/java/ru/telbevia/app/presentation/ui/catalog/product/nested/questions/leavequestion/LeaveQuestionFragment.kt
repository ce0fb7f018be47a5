/*
 * Shows a form for asking a question about a product. onCreate reads the ids from the arguments
 * and gets the dependencies injected, onCreateView inflates the binding, and initView wires the
 * inputs, footer, toolbar and keyboard insets. Text changes in the three fields feed a validity
 * check that turns the send button on and off, and a click hands the field values to the
 * presenter. The presenter answers through the view methods that show the product, an error banner
 * or the loading state.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.leavequestion

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import coil.Coil
import coil.request.ImageRequest

import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlinx.coroutines.delay

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentLeaveQuestionBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.leavequestion.LeaveQuestionPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.leavequestion.LeaveQuestionView
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.extension.setEnabledState
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.filters.addLetterFilter
import ru.telbevia.app.presentation.utills.filters.setNameInputType
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setOnLinkClickListener
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage

class LeaveQuestionFragment : BaseFragment(), LeaveQuestionView {

    /**
     * Set in onCreateView and cleared in onDestroyView; the insets callback reads it with safe
     * calls, so it copes with a null binding.
     */
    private var binding: FragmentLeaveQuestionBinding? = null

    @Inject
    lateinit var profileGlobal: ProfileGlobal

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @InjectPresenter
    lateinit var presenter: LeaveQuestionPresenter

    /**
     * Last state pushed to the footer button. It starts false, so the first valid form is what
     * enables the button.
     */
    private var footerEnabled = false
    /**
     * Read lazily from the arguments; false when the flag or the arguments are absent.
     */
    private val isSet by uiLazy { arguments?.getBoolean("ARG_IS_SET") ?: false }

    private val autoTransition by lazy { AutoTransition() }
    /**
     * Filled from the arguments in onCreate before injection. Each falls back to an empty string
     * when its key holds null, as parentId does when newInstance gets null.
     */
    private var articul = ""
    private var productId = ""
    private var parentId = ""


    companion object {
        /**
         * parentId may be null here; onCreate then reads it back as an empty string.
         */
        fun newInstance(articul: String, productId: String, parentId: String?, isSet: Boolean) =
            LeaveQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_ARTICUL", articul)
                    putString("ARG_PARENT_ID", parentId)
                    putString("ARG_PRODUCT_ID", productId)
                    putBoolean("ARG_IS_SET", isSet)
                }
            }

    }

    /**
     * Forwards to the base class's bottom-navigation visibility. initView hides it and onShow
     * shows it again.
     */
    fun setFooterVisible(isVisible: Boolean) {
        setBottomNavVisibility(isVisible)
    }

    private fun initToolbar() {
        viewBinding.toolbar.configure(
            title = getString(R.string.leave_question_toolbar_title),
            backButtonListener = { onBackPressed() }
        )
    }

    private fun initWindowInsets() {
        // This replaces any insets listener already on the activity's decor view. onDestroyView
        // removes it.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window?.decorView!!) { v, insets ->
            applyImeInsets(v, insets)
        }
    }


    // Keeps the form scrollable above the keyboard while it is shown.
    private fun applyImeInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Uses binding?. rather than viewBinding. Insets are returned unconsumed.
        return if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pads by the keyboard's height above the navigation bar. For example, an ime bottom
            // of 900 px and a navigation bar of 48 px give 852 px of padding.
            val keyboardHeight = imeInsets.bottom - navigationBarInsets.bottom
            binding?.nestedScrollContainer?.setPadding(0, 0, 0, keyboardHeight)
            insets
        } else {
            // With no keyboard, the padding goes back to a fixed 120 dp.
            binding?.nestedScrollContainer?.setPadding(0, 0, 0, 120.dpToPx())
            insets
        }
    }


    // Switches the footer button only when the form validity actually changes.
    private fun updateFooterButton(fieldsFilled: Boolean) {
        val footer = viewBinding.leaveQuestionsFooter
        // No branch matches when the state is unchanged, so repeated valid or invalid emissions
        // leave the button alone.
        when {
            !footerEnabled && fieldsFilled -> {
                footer.footerButton.setEnabledState(fieldsFilled)
                footerEnabled = true
            }
            footerEnabled && !fieldsFilled -> {
                footer.footerButton.setEnabledState(fieldsFilled)
                footerEnabled = false
            }
        }
    }

    private fun isFormValid(name: String, email: String, feedback: String): Boolean {
        return !name.isNullOrBlank() &&
                Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() &&
                feedback.isNotEmpty()
    }

    private fun initFooter() {
        setFooterVisible(false)
    }

    private fun initInputsListener() {
        with(viewBinding.questionsCommentBlock) {
            name.addLetterFilter().setNameInputType()
            // combineLatest waits until each field has emitted once. After that it recomputes
            // validity on every change in any of the three fields. The subscription is held in
            // disposables.
            disposables +=
                Observables.combineLatest(
                    RxTextView.textChanges(name),
                    RxTextView.textChanges(email),
                    RxTextView.textChanges(questionEditText)
                ) { name, email, feedback ->
                    isFormValid(name.toString(), email.toString(), feedback.toString())
                }.subscribeBy {
                    updateFooterButton(it)
                }
            // Shows the question's current character count, updated on every edit.
            disposables +=
                RxTextView.textChanges(questionEditText).subscribeBy {
                    questionCount.text = getString(R.string.leave_question_count, it.length)
                }
        }
    }

    private fun initLinkClicks() {
        viewBinding.leaveQuestionsFooter.footerPublishingRules.setOnLinkClickListener({ presenter.openLink(it) })
    }

    private fun initButtonClick() {
        with(viewBinding) {
            leaveQuestionsFooter.footerButton.setOnClickListener {
                with(questionsCommentBlock) {
                    // Sends the field text as typed, together with the parent id from the
                    // arguments and whether the anonymous switch is on.
                    presenter.sendFeedback(
                        name.getTextString(),
                        email.getTextString(),
                        questionEditText.getTextString(),
                        parentId,
                        leaveAnonymouslySwitch.isChecked
                    )
                }
            }
        }
    }

    /**
     * Prefills name and email from the profile. initView runs this after the text listeners exist,
     * so the prefilled values go through the validity check too.
     */
    private fun fillProfileFields() {
        viewBinding.questionsCommentBlock.apply {
            name.setText(profileGlobal.name)
            email.setText(profileGlobal.email)
        }
    }

    @ProvidePresenter
    fun providePresenter(): LeaveQuestionPresenter {
        return presenter
    }

    /**
     * A null product leaves the view as it is; an empty image list passes null to Coil as the
     * data.
     */
    override fun showProductInfo(product: Product?) {
        with(viewBinding) {
            product?.let {
                Coil.imageLoader(productImage.context)
                    .enqueue(
                        ImageRequest.Builder(productImage.context)
                            .data(product.images.firstOrNull())
                            .target(productImage)
                            .build()
                    )
                productName.text = product.name
            }
        }
    }

    /**
     * Shows the message in an animated banner and hides it again after 3000 ms. The coroutine is
     * tied to the view's lifecycle, so it only runs while started and is cancelled if the view is
     * destroyed first.
     */
    override fun showError(message: String) {
        with(viewBinding) {
            TransitionManager.beginDelayedTransition(
                nestedScrollContainer,
                autoTransition
            )
            warningLayout.message.text = message
            warningLayout.root.show()
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                TransitionManager.beginDelayedTransition(
                    nestedScrollContainer,
                    autoTransition
                )
                warningLayout.root.hideGone()
            }
        }
    }

    /**
     * Order matters here. The text listeners must exist before fillProfileFields sets text, so a
     * prefilled profile can enable the button. Only logged-in users get prefilled fields.
     */
    override fun initView() {
        val trace = FirebasePerformance.startTrace("initLeaveQuestion")
        initFooter()
        initWindowInsets()
        initInputsListener()
        initToolbar()
        initButtonClick()
        initLinkClicks()

        if (preferenceStorage.isLogged) {
            fillProfileFields()
        }
        trace.stop()
    }

    override fun onShow() {
        super.onShow()
        setFooterVisible(true)
    }

    /**
     * Swaps the button label for a progress indicator and disables the button while a request
     * runs; hideLoading restores the label and enables it.
     */
    override fun showLoading() {
        with(viewBinding.leaveQuestionsFooter) {
            footerProgress.show()
            footerButton.clearText()
            footerButton.disable()
        }
    }

    override fun hideLoading() {
        with(viewBinding.leaveQuestionsFooter) {
            footerProgress.hideGone()
            footerButton.setText(context?.getString(R.string.leave_question_button_title))
            footerButton.enable()
        }
    }


    /**
     * Non-null accessor. It is valid only between onCreateView and onDestroyView and throws
     * outside that window.
     */
    private val viewBinding get() = binding!!


    override fun openLinkInBrowser(uri: String) {
        openUrl(uri)
    }

    /**
     * Returns true to mark the back press as handled, leaving navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The arguments are read before the component is built because productId and articul go into
     * it. Injection happens before super.onCreate, so the injected fields are set before the base
     * class runs its own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateLeaveQuestion")
        arguments?.run {
            articul = getString("ARG_ARTICUL") ?: ""
            productId = getString("ARG_PRODUCT_ID") ?: ""
            parentId = getString("ARG_PARENT_ID") ?: ""
        }
        App.appComponent.getLeaveQuestionBuilder()
            .router(router)
            .productId(productId)
            .articul(articul)
            .isSet(isSet)
            .fragment(this)
            .build().inject(this)

        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateLeaveQuestion")
        binding = FragmentLeaveQuestionBinding.inflate(inflater, container, false)
        trace.stop()
        return viewBinding.root
    }


    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Removes the insets listener from the decor view before the binding is cleared, so the
     * activity keeps no callback into this fragment.
     */
    override fun onDestroyView() {
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
        binding = null
    }

    /**
     * Tells the presenter each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.onScreenResumed()
    }


}
