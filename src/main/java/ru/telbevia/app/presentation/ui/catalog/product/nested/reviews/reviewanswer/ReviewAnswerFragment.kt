/*
 * A screen for writing an answer to a product review. It shows the review passed in its arguments,
 * fills in name and email from the profile, and enables the submit button only while the form
 * passes validation. onCreate builds the dependency graph from the fragment arguments and injects
 * the presenter and profile. initView then wires the toolbar, the keyboard insets listener, the Rx
 * text watchers and the click listeners. Submitting hands the three field texts to the presenter,
 * and the AnswerView overrides are the view side of that exchange.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewanswer

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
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
import ru.telbevia.app.databinding.FragmentReviewAnswerBinding
import ru.telbevia.app.presentation.global.adapters.ReviewPhotosAdapter
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion.AnswerView
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewanswer.ReviewAnswerPresenter
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.clearText
import ru.telbevia.app.presentation.utills.extension.openUrl
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.loadCompoundDrawable
import ru.telbevia.app.presentation.utills.extension.setCompoundDrawableRes
import ru.telbevia.app.presentation.utills.extension.setEnabledState
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.app.presentation.utills.filters.addLetterFilter
import ru.telbevia.app.presentation.utills.filters.setNameInputType
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setOnLinkClickListener
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal

class ReviewAnswerFragment : BaseFragment(), AnswerView {
    /**
     * Set in onCreateView. viewBinding asserts it is non-null, so use viewBinding only while a
     * view exists; the insets listener uses binding?. so it tolerates a missing view.
     */
    private var binding: FragmentReviewAnswerBinding? = null
    private val viewBinding get() = binding!!

    @Inject
    lateinit var profileGlobal: ProfileGlobal

    /**
     * Created once and shared by both the show and hide transitions in showError.
     */
    private val autoTransition by lazy { AutoTransition() }

    @Inject
    @InjectPresenter
    lateinit var presenter: ReviewAnswerPresenter

    @ProvidePresenter
    fun providePresenter(): ReviewAnswerPresenter = presenter

    /**
     * Records the enabled state last applied to the button, so setEnabledState runs only when
     * validity actually flips.
     */
    private var buttonEnabled = false

    // отступ снизу под клавиатуру
    private fun setupWindowInsets() {
        // The decor view is asserted non-null, so the fragment must be attached to an activity
        // here.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window?.decorView!!) { _, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                // Subtracts the navigation bar so padding covers only the keyboard above it. For
                // example, an ime bottom of 900px and a nav bar of 48px give 852px of padding.
                val keyboardHeight =
                    insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                binding?.nestedScrollContainer?.setPadding(0, 0, 0, keyboardHeight)
            } else {
                // With the keyboard hidden, the fixed 120dp bottom padding is restored.
                binding?.nestedScrollContainer?.setPadding(
                    0, 0, 0, 120.dpToPx()
                )
            }
            // The insets are returned unchanged, so they keep propagating.
            insets
        }
    }

    /**
     * Acts only on a change of state: several valid keystrokes in a row enable the button once,
     * and the first invalid one disables it once.
     */
    private fun updateSubmitButton(fieldsFilled: Boolean) {
        if (!buttonEnabled && fieldsFilled) {
            viewBinding.answerFooter.footerButton.setEnabledState(fieldsFilled)
            buttonEnabled = true
        } else if (buttonEnabled && !fieldsFilled) {
            viewBinding.answerFooter.footerButton.setEnabledState(fieldsFilled)
            buttonEnabled = false
        }
    }


    private fun isFormValid(
        name: String,
        email: String,
        feedBack: String
    ) = !name.isNullOrBlank()
            && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
            && feedBack.isNotEmpty()

    private fun setButtonText() {
        viewBinding.answerFooter.footerButton.text = getString(R.string.answer_btn_title)
    }

    private fun initInputsListener() {
        with(viewBinding.commentBlock) {
            name.addLetterFilter().setNameInputType()
            questionEditText.hint = getString(R.string.leave_question_answer_hint)
            // combineLatest emits only after all three sources have emitted. textChanges emits the
            // current text on subscription, so the form is evaluated at once with the prefilled
            // values.
            disposables += Observables.combineLatest(
                RxTextView.textChanges(name),
                RxTextView.textChanges(email),
                RxTextView.textChanges(questionEditText)
            ) { name: CharSequence, email: CharSequence, queston: CharSequence ->
                isFormValid(name.toString(), email.toString(), queston.toString())
            }.subscribeBy {
                updateSubmitButton(it)
            }
            // The counter shows the raw length, including any prefilled answer text.
            disposables += RxTextView.textChanges(questionEditText).subscribeBy {
                questionCount.text = getString(R.string.leave_question_count, it.length)
            }
        }
    }

    private fun initListeners() {
        viewBinding.apply {
            // Sends the current texts without checking them again; validity is enforced only
            // through the button's enabled state.
            answerFooter.footerButton.setOnClickListener {
                with(commentBlock) {
                    presenter.sendAnswerClicked(
                        name.getTextString(),
                        email.getTextString(),
                        questionEditText.getTextString()
                    )
                }
            }
            answerFooter.footerPublishingRules.setOnLinkClickListener({ url ->
                openLinkInBrowser(url)
            })
        }
    }

    private fun fillProfileFields() {
        with(viewBinding.commentBlock) {
            // The anonymous option is hidden because the answer is always sent with the name and
            // email fields.
            leaveAnonymouslySwitchContainer.isVisible = false
            name.setText(profileGlobal.name)
            email.setText(profileGlobal.email)
        }
    }

    /**
     * Always consumes the back press and leaves navigation to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun initToolbar() {
        viewBinding.toolbar.configure(
            title = getString(R.string.review_answer_title),
            backButtonListener = { onBackPressed() },
        )
    }

    private fun hideProgress() {
        setLoading(false)
    }

    override fun showReview(review: Product.Feedback.FeedbackItem) {

        with(viewBinding) {
            person.text = review.client

            // A verified reviewer gets the green check. Otherwise the avatar is loaded if there is
            // a URL, and the drawables are cleared if there is not.
            if (review.isVerifiedUser) {
                person.setCompoundDrawableRes(end = R.drawable.ic_check_green)
            } else {
                if (!review.avatarUrl.isNullOrEmpty()) {
                    person.loadCompoundDrawable(
                        url = review.avatarUrl,
                        size = R.dimen.dimen_24
                    )
                } else {
                    person.clearDrawables()
                }
            }

            // A null rating hides the rating bar instead of showing zero.
            review.rating?.let { ratingValue ->
                rating.isVisible = true
                rating.rating = ratingValue.toFloat()
            } ?: run { rating.isVisible = false }

            date.text = review.date

            // A null option hides the subtitle.
            review.option?.let { option ->
                subtitle.isVisible = true
                subtitle.text = option
            } ?: run { subtitle.isVisible = false }

            comment.text = review.comment

            // Overwrites the answer field with a pattern that includes the reviewer's name.
            // Because initView subscribes the watchers first, this text also updates the counter
            // and the validity check.
            commentBlock.questionEditText.setText(
                getString(R.string.answer_pattern, review.client)
            )

            imagesRecycler.addItemDecoration(
                SpaceItemDecoration(
                    space = imagesRecycler.resources.getDimenPixelSizeRes(R.dimen.dimen_8),
                    orientation = SpaceItemDecoration.Orientation.HORIZONTAL
                )
            )

            with(imagesRecycler) {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )

                // нажатия на фото здесь не обрабатываются
                adapter = ReviewPhotosAdapter {
                }.apply {
                    submitList(review.images)
                }
            }

            // Hidden when images are null or empty.
            imagesRecycler.isVisible = !review.images.isNullOrEmpty()
        }
    }

    override fun initView() {
        initToolbar()

        // The profile is filled before the watchers subscribe, so their first evaluation already
        // sees the profile values.
        fillProfileFields()
        setButtonText()

        setupWindowInsets()
        initInputsListener()

        initListeners()

        // Clears the parent's progress indicator.
        hideProgress()

        // Without a "review" argument, no review is shown and the answer field is not prefilled.
        arguments?.getParcelable<Product.Feedback.FeedbackItem>("review")
            ?.let(::showReview)
    }

    override fun showError(message: String) {
        viewBinding.apply {
            // Animates the warning in. Each error schedules its own hide.
            TransitionManager.beginDelayedTransition(
                nestedScrollContainer,
                autoTransition
            )
            warningLayout.message.text = message
            warningLayout.root.show()
            // The coroutine is tied to the view lifecycle: it runs only while the view is started
            // and is cancelled when the view is destroyed. After 3 seconds it animates the warning
            // out.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(3000)
                TransitionManager.beginDelayedTransition(nestedScrollContainer, autoTransition)
                warningLayout.root.hideGone()
            }
        }
    }

    /**
     * Only turns on the parent progress indicator.
     */
    fun onDataReady() {

        setLoading(true)
    }

    /**
     * Swaps the progress indicator back for the button label and makes the button clickable again.
     */
    override fun hideLoading() {
        viewBinding.answerFooter.apply {
            footerProgress.hideGone()
            footerButton.text = context?.getString(R.string.answer_btn_title)
            footerButton.enable()
        }
    }

    /**
     * Replaces the button text with a progress indicator and disables the button so it cannot be
     * pressed again while the answer is being sent.
     */
    override fun showLoading() {
        viewBinding.answerFooter.apply {
            footerProgress.show()
            footerButton.clearText()
            footerButton.disable()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewAnswerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Removes the insets listener so the decor view stops calling into this fragment after its
        // view is gone.
        activity?.window?.decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The trace covers injection plus super.onCreate.
        val performanceReviewAnswer: Trace =
            FirebasePerformance.startTrace("onCreateReviewAnswer")

        // A missing product id or articul becomes an empty string. Injection runs before
        // super.onCreate so the presenter and profileGlobal are set before the base class's
        // creation logic runs.
        App.appComponent.getReviewsAndQuestionsBuilder()
            .setFeedbackItem(arguments?.getParcelable("review"))
            .setRouter(router)
            .setProductId(arguments?.getString("ARG_PRODUCT_ID") ?: "")
            .setArticul(arguments?.getString("ARG_ARTICUL") ?: "")
            .setSet(arguments?.getBoolean("ARG_IS_SET")?.orFalse())
            .setFragment(this)
            .build()
            .injectReviewAnswer(this)

        super.onCreate(savedInstanceState)

        performanceReviewAnswer.stop()
    }

    /**
     * установит прогресс загрузки фрагмента
     */
    fun setLoading(loading: Boolean) {
        // Delegates to the parent fragment's progress display.
        parentBaseFragment.showProgress(loading)
    }

    override fun openLinkInBrowser(link: String) {
        openUrl(link)
    }

    companion object {
        /**
         * The argument keys here must match the keys read in onCreate and initView.
         */
        fun newInstance(
            articul: String,
            productId: String,
            isSet: Boolean,
            review: Product.Feedback.FeedbackItem
        ) = ReviewAnswerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("review", review)
                putString("ARG_ARTICUL", articul)
                putString("ARG_PRODUCT_ID", productId)
                putBoolean("ARG_IS_SET", isSet)
            }
        }
    }
}
