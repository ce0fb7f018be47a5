/*
 * A bottom sheet that shows an error description and a feedback form, with a VPN yes/no choice, a
 * comment field and a send button. Injection runs in onCreate. onCreateDialog then inflates the
 * binding, builds the sheet and wires the listeners. User input becomes QratorEvent calls on an
 * activity-scoped view model, which it shares with the host activity. Each emitted QratorState
 * runs through handleState, which updates visibility, the form and the button in that order.
 * QratorAction events are only logged.
 */
package ru.telbevia.app.presentation.ui.error.qrator

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetQratorErrorBinding
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.textChanges
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show
import javax.inject.Inject
import timber.log.Timber

class QratorErrorDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog, and the binding getter throws if it is read before that.
     */
    private var _binding: BottomSheetQratorErrorBinding? = null
    /**
     * Assigned only inside the show listener, so it stays null until the sheet has been shown.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the state outlives this dialog. The factory is read when the view
     * model is first accessed, so injection must already have happened.
     */
    private val viewModel by activityViewModels<QratorErrorViewModel> { viewModelFactory.createViewModelFactory() }

    @Inject
    lateinit var viewModelFactory: QratorErrorViewModel.QratorErrorDialogViewModelFactory.Factory
    /**
     * Lazy, so resources and theme are read only once the fragment is attached.
     */
    private val whiteButtonColors by lazy {
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ResourcesCompat.getColor(resources, R.color.color_white, context?.theme))
        )
    }

    private val blackButtonColors by lazy {
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(ResourcesCompat.getColor(resources, R.color.black, context?.theme))
        )
    }

    /**
     * Kept so onCreateDialog can configure the dialog and return it.
     */
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so viewModelFactory is set before anything can reach
        // viewModel.
        App.appComponent.injectQratorErrorDialogFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The superclass dialog is discarded, and the BottomSheetDialog built below is returned
        // instead.
        super.onCreateDialog(savedInstanceState)
        requireContext().inflater().also { _binding = BottomSheetQratorErrorBinding.inflate(it) }

        dialog = BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog).apply {
            // Runs on each show. It reports the show, then forces the sheet to open fully.
            setOnShowListener { di ->
                viewModel.obtainEvent(QratorEvent.OnDialogShown)
                val bottomSheet = (di as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

                (bottomSheet as? FrameLayout)?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    // A peek height of the full screen height, plus STATE_EXPANDED and
                    // skipCollapsed, keeps the sheet from resting half-open. Dragging it down goes
                    // straight to hidden.
                    behavior.peekHeight = requireContext().resources.displayMetrics.heightPixels
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    this@QratorErrorDialogFragment.behavior = behavior
                }
            }
        }

        dialog?.setContentView(binding.root)
        // Must follow the binding inflation above, since every listener reads binding.
        setupListeners()

        return requireNotNull(dialog)
    }

    private fun handleAction(action: QratorAction) {
        Timber.tag("TAG_QRATOR").d("QratorErrorDialogFragment, handleAction: $action")
    }

    private fun handleState(state: QratorState) {
        Timber.tag("TAG_QRATOR").d("QratorErrorDialogFragment, handleState: $state")
        updateVisibility(state)
        updateFeedbackForm(state)
        updateSendButton(state)
    }

    private fun setupListeners() {
        // Null states are skipped.
        viewModel.stateFlow.collectOnLifecycle(this) { it?.let { state -> handleState(state) } }
        viewModel.events.collectOnLifecycle(this) { it?.let(::handleAction) }

        binding.commentEditText.apply {
            // Limits the comment to 1000 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
            textChanges().collectOnLifecycle(this@QratorErrorDialogFragment) {
                // Edits are forwarded only while the form is shown, and text changes while it is
                // hidden are dropped.
                if (binding.feedbackForm.isVisible()) {
                    viewModel.obtainEvent(QratorEvent.OnCommentEdited(it.toString()))
                }
            }
            // Keeps the bottom sheet from taking over scroll gestures while the comment is touched
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)

                // Only ACTION_UP gives interception back to the parent. Returning false lets the
                // EditText still handle the touch itself.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }

        // A programmatic check() in updateFeedbackForm also fires this listener. Restoring
        // vpnState therefore sends the matching VPN event again.
        binding.vpnRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.vpn_enabled_yes -> viewModel.obtainEvent(QratorEvent.OnVpnEnabledClicked)
                R.id.vpn_enabled_no -> viewModel.obtainEvent(QratorEvent.OnVpnDisabledClicked)
            }
        }

        // This handler is replaced once the state reaches FEEDBACK_SENT.
        binding.sendFeedbackButton.setOnClickListener { viewModel.obtainEvent(QratorEvent.OnSendFeedbackClicked) }
    }

    private fun updateVisibility(state: QratorState) {
        with(binding) {
            when (state.isDescriptionVisible) {
                true -> descriptionTextView.show()
                false -> descriptionTextView.hideGone()
            }

            when (state.isCorrectTimeVisible) {
                true -> correctTimeTextView.show()
                false -> correctTimeTextView.hideGone()
            }

            if (state.isThankYouForFeedbackVisible) {
                thankYouContainer.show()
            } else {
                thankYouContainer.makeInvisible()
            }
            when (state.isThankYouForFeedbackVisible) {
                true -> thankYouContainer.show()
                false -> thankYouContainer.hideGone()
            }
        }
    }

    private fun updateSendButton(state: QratorState) {
        with(binding.sendFeedbackButton) {
            // INPUT_COMMENT styles a red send button. FEEDBACK_SENT turns it into a close button.
            // FINAL hides it, and any other value leaves it unchanged.
            when (state.sendFeedbackButtonState) {
                QratorState.Companion.SendFeedbackButtonState.INPUT_COMMENT -> {
                    setTextColor(whiteButtonColors)
                    background = ResourcesCompat.getDrawable(
                        resources, R.drawable.selector_red_button_bg_redesign, context?.theme
                    )
                }

                QratorState.Companion.SendFeedbackButtonState.FEEDBACK_SENT -> {
                    background = ResourcesCompat.getDrawable(
                        resources, R.drawable.background_gray_stroke_r50, context?.theme
                    )
                    setTextColor(blackButtonColors)
                    setText(R.string.qrator_close_bsheet)
                    // Replaces the send handler. The dialog is dismissed first, then
                    // OnSendFeedbackClicked goes to the view model a second time.
                    setOnClickListener {
                        dismiss()
                        viewModel.obtainEvent(QratorEvent.OnSendFeedbackClicked)
                    }
                }

                QratorState.Companion.SendFeedbackButtonState.FINAL -> hideGone()

                else -> Unit
            }
        }
    }

    private fun updateFeedbackForm(state: QratorState) {
        binding.apply {
            when (state.isFeedbackFormVisible) {
                true -> feedbackForm.show()
                false -> feedbackForm.hideGone()
            }

            // Other VpnState values leave the radio group's current selection unchanged.
            when (state.vpnState) {
                QratorState.Companion.VpnState.ENABLED -> vpnRadioGroup.check(R.id.vpn_enabled_yes)
                QratorState.Companion.VpnState.DISABLED -> vpnRadioGroup.check(R.id.vpn_enabled_no)
                else -> Unit
            }

            // State text is written only into an empty field, so emissions never overwrite what
            // the user typed. For example, if the field holds "abc" and the state has "ab", "abc"
            // stays.
            if (commentEditText.text.isNullOrEmpty()) {
                commentEditText.setText(state.commentText)
            }
        }
    }

    internal companion object {
        /**
         * Takes no arguments, so the dialog reads everything from the shared view model.
         */
        fun newInstance(): QratorErrorDialogFragment = QratorErrorDialogFragment()
    }
}
