/*
 * Shows a bottom-sheet dialog where the user picks a star rating, can write feedback and submits
 * it through the presenter. The presenter then calls back into the view methods to show loading,
 * to open a store page, or to switch to a positive or negative thank-you state. Dependencies are
 * injected in onCreate, and the dialog, binding and listeners are created in onCreateDialog. The
 * sheet behavior is captured only once the dialog is shown. The close button and the swipe
 * callback share the shouldSendClose flag, so at most one close event is tracked.
 */
package ru.telbevia.app.presentation.ui.profile.settings.rateapp

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetRateAppBinding
import ru.telbevia.app.presentation.mvp.profile.settings.rateapp.RateAppPresenter
import ru.telbevia.app.presentation.mvp.profile.settings.rateapp.RateAppView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showLongToast
import ru.telbevia.navigation_api.Screens

class RateAppDialogFragment : MvpAppCompatDialogFragment(), RateAppView {
    companion object {
        /**
         * Stores the caller tag under the key that whereIsCalled reads back; the tag is sent with
         * page tracking and decides whether the success button marks the prompt as shown.
         */
        fun newInstance(whereIsCalled: String): RateAppDialogFragment {
            return RateAppDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_WHERE_IS_CALLED", whereIsCalled)
                }
            }
        }
    }

    private var nullableBinding: BottomSheetRateAppBinding? = null

    /**
     * Throws if used before onCreateDialog has inflated the binding.
     */
    private val viewBinding get() = nullableBinding!!

    private var bottomSheetDialog: Dialog? = null


    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null


    @Inject
    lateinit var screens: Screens

    @Inject
    @InjectPresenter
    lateinit var presenter: RateAppPresenter

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    private var swipeSource: String = "swipe"
    private var closeButtonSource: String = "close_button"
    /**
     * Cleared by whichever of the close button or the swipe-to-hide callback fires first, so the
     * other one no longer reports a close.
     */
    private var shouldSendClose: Boolean = true

    /**
     * Falls back to an empty string when the argument is missing or not a String; then neither
     * success-button tag matches.
     */
    private val whereIsCalled by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get("ARG_WHERE_IS_CALLED") as? String ?: ""
    }


    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds a profile component with a fresh Router, routers bound to childFragmentManager,
        // and null phone, email and ab value.
        val builder = App.appComponent
            .getProfileBuilder()
            .setRouter(Router())
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))

        // Injection runs before super.onCreate because Moxy's delegate calls providePresenter
        // there, and providePresenter reads the lateinit presenter field.
        builder.build().injectRateAppDialog(this)
        super.onCreate(savedInstanceState)
        presenter.trackPage(page = whereIsCalled)
        // Registered in onCreate so the launcher exists before the fragment starts; onStoreResult
        // handles whatever comes back from the store page.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onStoreResult(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog built by super is discarded and replaced by a BottomSheetDialog with its own
        // style.
        super.onCreateDialog(savedInstanceState)
        nullableBinding = BottomSheetRateAppBinding.inflate(requireContext().inflater())
        this.bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog)
        // The sheet view and its behavior exist only after showing, so they are looked up in this
        // listener.
        this.bottomSheetDialog?.setOnShowListener(::onDialogShown)
        this.bottomSheetDialog?.setContentView(viewBinding.root)
        setupListeners()

        return requireNotNull(this.bottomSheetDialog)
    }

    override fun onDestroyView() {
        // Stops the feedback text subscription, which updates views in the binding.
        disposables.dispose()
        super.onDestroyView()
    }

    @ProvidePresenter
    fun providePresenter(): RateAppPresenter = presenter

    /**
     * Hides the send button and shows the progress button; finishLoad later hides only the
     * progress button.
     */
    override fun startLoad() {
        viewBinding.apply {
            rateAppSendButton.hideGone()
            rateAppProgressButton.show()
        }
    }

    override fun finishLoad() {
        viewBinding.apply {
            rateAppProgressButton.hideGone()
        }
    }

    override fun showError(error: String) {
        showLongToast(error)
    }

    override fun openAppPageInPlayMarket(storeAppLink: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, storeAppLink)
        // Nothing is launched if the launcher is null.
        activityResultLauncher?.launch(intent)
    }

    override fun showPositiveSuccess() {
        hideRatingContent()
        showPositiveContent()
    }

    override fun showNegativeSuccess() {
        hideRatingContent()
        showNegativeContent()
    }


    private fun setupListeners() {
        initListeners()
    }

    private fun initListeners() = with(viewBinding) {
        // After the first pick, the minimum is raised to one star so the rating cannot go back to
        // zero; the submit container appears and the close button goes away.
        rateAppRatingBar.setOnRatingChangeListener { _, rating, _ ->
            rateAppRatingBar.setMinimumStars(1f)
            TransitionManager.beginDelayedTransition(this@RateAppDialogFragment.viewBinding.feedbackLayout)
            applyButtonContainer.show()
            rateAppCloseButton.hideGone()

            // The rating is truncated, so 2 shows the negative description and the feedback field,
            // while 5 hides the keyboard and the field; a value of 0 matches neither branch.
            when (rating.toInt()) {
                in 1..3 -> {
                    rateAppNegativeDescriptionTextView.show()
                    feedbackLayout.show()
                }

                in 4..5 -> {
                    rateAppNegativeDescriptionTextView.hideGone()
                    feedbackLayout.clearFocus()
                    requireContext().hideSoftInput(feedbackLayout)
                    feedbackLayout.hideGone()
                }
            }
        }

        rateAppSendButton.setOnClickListener {
            // The typed comment is sent even when a rating of 4 or 5 has hidden the feedback
            // field.
            val rating = rateAppRatingBar.rating.toInt()
            val message = feedbackComment.text.toString()
            presenter.submitRating(rating = rating, comment = message)
        }

        rateAppCloseButton.setOnClickListener {
            if (shouldSendClose) {
                shouldSendClose = false
                presenter.trackClose(source = closeButtonSource)
            }
            // Cancels rather than dismisses, so the dialog's cancel handling runs.
            dialog?.cancel()
        }

        successButton.setOnClickListener {
            // Only the "favorites" and "thanksYouPage" callers have the presenter mark the prompt
            // as shown; every caller then closes the dialog.
            if (whereIsCalled == "favorites" || whereIsCalled == "thanksYouPage")
                presenter.markRateAppShown()
            dismissAllowingStateLoss()
        }

        // Counts characters as they are typed: for example, 120 turns the counter grey and 250 or
        // more turns it red. Input length is not limited here.
        disposables += RxTextView.textChanges(feedbackComment)
            .subscribeBy(onNext = { sequence: CharSequence ->
                feedbackCount.text = getString(R.string.rate_app_comment_count, sequence.count())
                if (sequence.count().toLong() < 250L) {
                    feedbackCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_797979))
                } else {
                    feedbackCount.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_hoff
                        )
                    )
                }
            })

        // Expands the sheet when the field gains focus; before the dialog is shown,
        // bottomSheetBehavior is null and nothing happens.
        feedbackComment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun hideRatingContent() = with(viewBinding) {
        rateAppTitleTextView.hideGone()
        rateAppSubTitleTextView.hideGone()
        rateAppRatingBar.hideGone()
        rateAppNegativeDescriptionTextView.hideGone()
        // The keyboard is hidden through feedbackLayout before its focus is cleared and it is
        // gone.
        requireContext().hideSoftInput(feedbackLayout)
        feedbackLayout.clearFocus()
        feedbackLayout.hideGone()
        rateAppCloseButton.hideGone()
        applyButtonContainer.hideGone()
    }

    private fun showPositiveContent() = with(viewBinding) {
        successStateGroup.show()
        confettiImage.show()
        successTitleTextView.text = getString(R.string.rate_app_success_title_positive)
        successImage.setImageResource(R.drawable.image_rate_app_success_positive)
        successDescTextView.hideGone()
    }

    /**
     * Unlike the positive state, this shows no confetti and leaves successDescTextView as it is.
     */
    private fun showNegativeContent() = with(viewBinding) {
        successStateGroup.show()
        successTitleTextView.text = getString(R.string.rate_app_success_title_negative)
        successImage.setImageResource(R.drawable.image_rate_app_success_negative)
    }

    private fun onStoreResult(result: ActivityResult) {
        // The result code is ignored, so returning from the store page by any route asks the
        // presenter for the pending success state.
        presenter.showPendingSuccess()
    }

    private fun onDialogShown(di: DialogInterface) {
        val bsDialog = di as? BottomSheetDialog
        // design_bottom_sheet is the Material library's container that holds the sheet content.
        val sheetInternal = bsDialog?.findViewById<View>(R.id.design_bottom_sheet)
        sheetInternal?.let {
            if (sheetInternal is FrameLayout) {
                // Lets the sheet take the height of its content.
                sheetInternal.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val bottomSheetBehavior = BottomSheetBehavior.from(sheetInternal)
                bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(sheet: View, newState: Int) {
                        // Reads the behavior's current state rather than newState; the close event
                        // is tracked only once the sheet is hidden and only if no close was sent
                        // yet.
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN && shouldSendClose) {
                            shouldSendClose = false
                            presenter.trackClose(source = swipeSource)
                        }
                    }
                })
                this.bottomSheetBehavior = bottomSheetBehavior
            }
        }

    }
}
