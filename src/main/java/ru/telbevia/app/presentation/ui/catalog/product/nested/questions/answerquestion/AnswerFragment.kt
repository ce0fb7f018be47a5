/*
 * Shows one review or question with a form for answering it, where the name, email and text fields
 * together decide whether the submit button is enabled. onCreate reads the articul, product id,
 * origin and set flag from arguments and passes them, with the parcelable review, into the
 * dependency component before super.onCreate runs. providePresenter then hands Moxy that injected
 * presenter. onViewReady wires the toolbar, footer, submit click, window-insets padding and input
 * streams, then prefills name and email for logged-in users. The presenter drives the screen back
 * through showReview, showLoading/hideLoading and showError, and the submit click sends the four
 * form values to sendFeedBackClicked.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.answerquestion

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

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
import ru.telbevia.app.databinding.FragmentAnswerQuestionBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion.AnswerPresenter
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion.AnswerView
import ru.telbevia.app.presentation.utills.extension.setEnabledState
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.setCompoundDrawableRes
import ru.telbevia.app.presentation.utills.filters.addLetterFilter
import ru.telbevia.app.presentation.utills.filters.setNameInputType
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setOnLinkClickListener
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product.Feedback.FeedbackItem
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.SuccessFrom
import ru.telbevia.localstorage_api.PreferenceStorage

class AnswerFragment : BaseFragment(), AnswerView {

    @Inject
    lateinit var profileGlobal: ProfileGlobal

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    @InjectPresenter
    lateinit var presenter: AnswerPresenter

    /**
     * Origin of the screen: REVIEW_COMMENT_ANSWER switches the toolbar title and hides the
     * anonymous switch, while any other value or null keeps the answer wording and shows the
     * switch.
     */
    private var successFrom: SuccessFrom? = null
    /**
     * Created on the first showError call and reused for both the show and the hide transitions
     * after that.
     */
    private val autoTransitionLazy by lazy {
        AutoTransition()
    }

    private val autoTransition: AutoTransition
        get() = autoTransitionLazy

    private var binding: FragmentAnswerQuestionBinding? = null
    /**
     * Throws until onCreateView has assigned binding; the insets listener, which can fire at other
     * times, reads binding with ?. instead.
     */
    private val viewBinding get() = binding!!

    /**
     * Both ids fall back to an empty string when arguments or the key is missing, so the component
     * builder always receives a non-null value.
     */
    private var articul: String = ""
    private var productId: String = ""

    /**
     * Last state sent to the submit button. It starts false, so a first invalid emission makes no
     * call and a first valid one enables the button.
     */
    private var buttonEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace covers argument parsing, injection and super.onCreate, and is stopped only
        // after all three.
        val myTrace = FirebasePerformance.startTrace("onCreateLeaveQuestion")

        arguments?.let {
            this.articul = it.getString(ARG_ARTICUL).orEmpty()
            this.productId = it.getString(ARG_PRODUCT_ID).orEmpty()
            // The safe cast leaves successFrom null when the stored value is absent or not a
            // SuccessFrom.
            this.successFrom = arguments?.getSerializable(ARG_FROM) as? SuccessFrom
        }

        // The review is read under the literal key "review" written by newInstance. orFalse turns
        // a null arguments bundle into false for isSet.
        App
            .appComponent
            .registerAnswerQuestionComponent()
            .review(arguments?.getParcelable("review")).router(router).productId(productId)
            .articul(articul).setFrom(successFrom).isSet(arguments?.getBoolean(ARG_IS_SET).orFalse())
            .provideParentViewBase(this).build().inject(this)

        super.onCreate(savedInstanceState)
        myTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val myTrace = FirebasePerformance.startTrace("onInflateAnswerQuestion")
        binding = FragmentAnswerQuestionBinding.inflate(inflater, container, false)
        val view = viewBinding.root
        myTrace.stop()
        return view
    }

    private fun initToolbar() {
        viewBinding.toolbar.configure(
            title = getString(
                if (successFrom == SuccessFrom.REVIEW_COMMENT_ANSWER) {
                    R.string.review_comment_title
                } else {
                    R.string.answer_title
                }
            ),
            backButtonListener = { onBackPressed() },
        )
    }

    private fun initUrlClick() {
        // This is called last in onViewReady, after initFooter has already attached its own link
        // handler to the same footerPublishingRules view.
        viewBinding.answerFooter.footerPublishingRules.setOnLinkClickListener(presenter::openLink)
    }

    /**
     * The listener sits on the activity's decorView and is removed in onDestroyView. Binding is
     * reached with safe calls here.
     */
    private fun initInsetsListener() {
        val rootWindowInsets: View? = requireActivity().window?.decorView
        ViewCompat.setOnApplyWindowInsetsListener(rootWindowInsets!!) { v, insets ->
            // Keep the scroll content above the keyboard
            val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (isKeyboardVisible) {
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // The IME bottom inset is measured from the window's bottom edge, so the
                // navigation bar is subtracted. For example, a 900 px IME inset with a 48 px bar
                // gives 852 px of bottom padding.
                val navBarNHeight = imeHeight - navBarHeight
                binding?.nestedScrollContainer?.setPadding(0, 0, 0, navBarNHeight)
            } else {
                // With the keyboard hidden the content keeps a fixed 120 dp bottom padding,
                // converted to pixels.
                binding?.nestedScrollContainer?.setPadding(0, 0, 0, 120.dpToPx())
            }

            // The insets are returned unconsumed, so the rest of the view hierarchy still receives
            // them.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    private fun initFooter() {
        viewBinding.answerFooter.apply {
            footerPublishingRules.setOnLinkClickListener({ openLinkInBrowser(it) })
            footerButton.text = getString(R.string.answer_btn_title)
        }
    }

    private fun initInputsListener() {
        viewBinding.questionsCommentBlock.apply {
            // The name field accepts only what the letter filter lets through, using the name
            // input type.
            name.addLetterFilter().setNameInputType()
            questionEditText.hint = getString(R.string.leave_question_answer_hint)

            // disposable is the same container as disposables, so both subscriptions below end up
            // in one place.
            val disposable = disposables
            val nameD = RxTextView.textChanges(name)

            val emailD = RxTextView.textChanges(email)

            val feedBackD = RxTextView.textChanges(questionEditText)

            // combineLatest emits only after each of the three fields has emitted.
            // RxTextView.textChanges emits the current text on subscribe, so validity is computed
            // at once and again on every edit of any field.
            val formD = Observables.combineLatest(nameD, emailD, feedBackD) { t1, t2, t3 ->
                isFormValid(t1.toString(), t2.toString(), t3.toString())
            }

            disposable += formD
                .subscribeBy { updateButtonState(it) }

            // A separate subscription to the answer field keeps the character counter current,
            // including for text set programmatically, such as the pattern written by showReview.
            disposables += RxTextView.textChanges(questionEditText).subscribeBy {
                questionCount.text = getString(R.string.leave_question_count, it.length)
            }
        }
    }

    private fun fillUserData() {
        viewBinding.questionsCommentBlock.apply {
            leaveAnonymouslySwitchContainer.isVisible = successFrom != SuccessFrom.REVIEW_COMMENT_ANSWER
            // Setting the text fires textChanges, so prefilled values pass through isFormValid and
            // can enable the button.
            name.setText(profileGlobal.name)
            email.setText(profileGlobal.email)
        }
    }

    private fun initSubmitClick() {
        // The binding is captured once here, so the click lambda does not go through viewBinding
        // later.
        val binding = viewBinding
        binding.answerFooter.footerButton.setOnClickListener {
            binding.questionsCommentBlock.apply {
                // The anonymous flag is read even when its container is hidden for review comment
                // answers.
                presenter.sendFeedBackClicked(
                    name.getTextString(),
                    email.getTextString(),
                    questionEditText.getTextString(),
                    leaveAnonymouslySwitch.isChecked
                )
            }
        }
    }

    private fun isFormValid(name: String, email: String, feedBack: String): Boolean {
        return !name.isNullOrBlank()
                && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
                && feedBack.isNotEmpty()
    }

    // Animates the button only when its state actually changes
    private fun updateButtonState(fieldsFilled: Boolean) {
        viewBinding.answerFooter.apply {
            if (!buttonEnabled && fieldsFilled) {
                footerButton.setEnabledState(fieldsFilled)
                buttonEnabled = true
            } else if (buttonEnabled && !fieldsFilled) {
                footerButton.setEnabledState(fieldsFilled)
                buttonEnabled = false
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        initToolbar()
        initFooter()
        initSubmitClick()
        initInsetsListener()
        initInputsListener()
        // This clears the progress shown by the parent fragment, through setLoading(false).
        hideLoading2()
        initUrlClick()

        // This runs after initInputsListener, so the prefilled name and email reach the validity
        // stream.
        if (preferenceStorage.isLogged) {
            fillUserData()
        }
    }

    override fun onDestroyView() {
        // Each step of the chain is null-checked, because the activity or its window may already
        // be gone at this point.
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
    }

    @ProvidePresenter
    fun providePresenter(): AnswerPresenter = presenter

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true marks the back press as handled; any navigation is left to the presenter.
        return true
    }

    override fun openLinkInBrowser(link: String) {
        openUrl(link)
    }

    override fun showReview(review: FeedbackItem) {
        viewBinding.apply {
            questionPerson.text = review.client

            // A verified user gets the green check at the end, which takes priority over any
            // avatar. Without a check, an empty or null avatarUrl clears the drawables, and
            // otherwise the avatar loads at the dimen_24 size.
            if (review.isVerifiedUser) {
                questionPerson.setCompoundDrawableRes(end = R.drawable.ic_check_green)
            } else if (review.avatarUrl.isNullOrEmpty()) {
                questionPerson.clearDrawables()
            } else {
                questionPerson.loadCompoundDrawable(review.avatarUrl, R.dimen.dimen_24)
            }

            questionDate.text = review.date
            questionComment.text = review.comment
            // The answer field is prefilled with a pattern built from the reviewer's name. This
            // fires textChanges, so the counter and the form validity both update.
            questionsCommentBlock.questionEditText.setText(
                getString(R.string.answer_pattern, review.client)
            )
        }
    }

    override fun showLoading() {
        val footer = viewBinding.answerFooter
        footer.footerProgress.show()
        // The label is cleared and the button disabled while the footer spinner is shown.
        footer.footerButton.clearText()
        footer.footerButton.disable()
    }

    override fun hideLoading() {
        val footer = viewBinding.answerFooter
        footer.footerProgress.hideGone()
        // This restores the same label that initFooter sets.
        footer.footerButton.text = context?.getString(R.string.answer_btn_title)
        footer.footerButton.enable()
    }

    fun showLoading2() {
        setLoading(true)
    }

    private fun hideLoading2() {
        setLoading(false)
    }

    /**
     * The progress indicator belongs to parentBaseFragment, not to this fragment's footer spinner.
     */
    fun setLoading(show: Boolean) {
        parentBaseFragment.showProgress(show)
    }

    override fun showError(message: String) {
        with(viewBinding) {
            TransitionManager.beginDelayedTransition(nestedScrollContainer, autoTransition)
            warningLayout.message.text = message
            warningLayout.root.show()
            // The coroutine is tied to the view lifecycle: it is cancelled with the view and
            // paused while the view is stopped. It hides the warning after DELAY_LAYOUT, which is
            // 3000 ms, again with an animated transition.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(DELAY_LAYOUT)
                TransitionManager.beginDelayedTransition(nestedScrollContainer, autoTransition)
                warningLayout.root.hideGone()
            }
        }
    }

    companion object {

        private const val ARG_ARTICUL = "ARG_ARTICUL"
        private const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        private const val ARG_FROM = "ARG_FROM"
        private const val ARG_IS_SET = "ARG_IS_SET"
        const val DELAY_LAYOUT = 3000L

        /**
         * The keys written here are the ones read back in onCreate; the review goes under the
         * literal key "review".
         */
        fun newInstance(
            articul: String,
            productId: String,
            review: FeedbackItem,
            from: SuccessFrom,
            isSet: Boolean,
        ): AnswerFragment = AnswerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ARTICUL, articul)
                putString(ARG_PRODUCT_ID, productId)
                putParcelable("review", review)
                putSerializable(ARG_FROM, from)
                putBoolean(ARG_IS_SET, isSet)
            }
        }
    }
}
