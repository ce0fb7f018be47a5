/*
 * Provides a shared bottom-sheet base for the widget dialogs. Subclasses supply the view model,
 * and onViewCreated wires the list adapter, the main, retry and close buttons and the legal text,
 * then reports the popup as shown. Every way out (close icon, main button, swipe or cancel, back
 * press) goes through closeWithReason, which logs the reason, dismisses the sheet and finishes the
 * host activity. Subclasses switch the error layout, sheet height and fade-in through the
 * protected helpers. OpenLink effects from the view model are opened here.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.core.mvi.BaseBottomSheetDialogFragment
import com.yandex.pay.core.mvi.BaseStoreHostViewModel
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.databinding.YpayDialogWidgetsContentBinding
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogAdapter
import com.yandex.pay.widgets.info.internal.presentation.utils.applyClickableAnnotations
import java.math.BigDecimal
import com.yandex.pay.core.design.R as DesignR

internal abstract class BaseWidgetsDialogFragment<TState : Any> :
    BaseBottomSheetDialogFragment<TState, WidgetDialogEffect>(
        R.layout.ypay_dialog_widgets_content,
    ) {

    protected val binding: YpayDialogWidgetsContentBinding by viewBinding(YpayDialogWidgetsContentBinding::bind)

    protected abstract val viewModel: BaseWidgetsDialogViewModel<TState>

    /**
     * Created together with the fragment rather than the view, so the same adapter instance is
     * reattached whenever the view is rebuilt; its header close action reports reason "close".
     */
    protected val adapter = WidgetsDialogAdapter { closeWithReason("close") }

    /**
     * Read once, on first access. API 33 and later use the typed getSerializable, and older
     * releases cast the result. A missing argument or a non-BigDecimal value becomes zero.
     */
    protected val amount: BigDecimal by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(AMOUNT_KEY, BigDecimal::class.java)
        } else {
            arguments?.getSerializable(AMOUNT_KEY) as? BigDecimal
        } ?: BigDecimal(0.0)
    }

    override fun getStoreHostViewModel(): BaseStoreHostViewModel<TState, WidgetDialogEffect> = viewModel

    override fun sideEffect(sideEffect: WidgetDialogEffect) {
        // The base handling runs first, and OpenLink is the only effect this class acts on.
        super.sideEffect(sideEffect)
        when (sideEffect) {
            is WidgetDialogEffect.OpenLink -> openLink(sideEffect.url)
        }
    }

    /**
     * Cancels playFadeIn, including a fade still waiting out its 1500 ms start delay.
     */
    protected fun clearFadeAnimation() {
        binding.root.clearAnimation()
    }

    /**
     * Lets setErrorState touch views only on a real change; because it starts false, a first call
     * with false does nothing.
     */
    private var isErrorShown = false

    protected fun setErrorState(isError: Boolean) {
        if (isErrorShown != isError) {
            if (isError) {
                binding.recyclerView.hide()
                binding.shadowFrameLayout.hide()
                binding.errorBinding.root.show()
            } else {
                binding.recyclerView.show()
                binding.shadowFrameLayout.show()
                binding.errorBinding.root.hide()
            }

            // The error layout fills the screen, while the list state wraps its content.
            updateSheetHeight(isError)

            isErrorShown = isError
        }
    }

    /**
     * Resizes the container that holds the binding root, but only when that parent is a
     * FrameLayout; otherwise the call does nothing.
     */
    protected fun updateSheetHeight(isFullScreen: Boolean) {
        (binding.root.parent as? FrameLayout)?.apply {
            // The params are assigned back rather than only edited, so the parent requests a new
            // layout.
            layoutParams = layoutParams.apply {
                height = if (isFullScreen) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Waits 1500 ms, then fades the whole content from transparent to opaque over another 1500 ms,
     * and fillAfter keeps it opaque afterwards.
     */
    protected fun playFadeIn() {
        val animation = AlphaAnimation(0f, 1f).apply {
            duration = 1500
            startOffset = 1500
            fillAfter = true
        }
        binding.root.startAnimation(animation)
    }

    /**
     * The reason is tracked before dismissing. Finishing the host activity as well ends the whole
     * flow, not just the sheet.
     */
    private fun closeWithReason(reason: String) {
        viewModel.trackPopupHidden(reason)
        dismiss()

        requireActivity().finish()
    }

    private fun openLink(url: String) {
        // Any failure, such as no app being able to handle the URL, is dropped without notice.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Cancelling the sheet is reported with reason "swipe" and also finishes the activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeWithReason("swipe")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as lifecycle owner ties the callback to it, so back presses reach
        // closeWithReason only while this fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            closeWithReason("back")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        binding.mainButton.setOnClickListener {
            closeWithReason("button")
        }

        // Opens the sheet fully expanded and skips the collapsed state, so dragging it down hides
        // it instead of leaving it half open. The cast requires the dialog to be a
        // BottomSheetDialog.
        dialog?.let { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            bottomSheetDialog.behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        // Retry is handed to the view model, whose subclasses decide how to reload.
        binding.errorBinding.retryButton.setOnClickListener {
            viewModel.onRetryClicked()
        }

        binding.errorBinding.closeImage.setOnClickListener {
            closeWithReason("close")
        }

        setupLegalText()

        // Reported once per view creation, after all listeners are in place.
        viewModel.trackPopupShown()
    }

    private fun setupLegalText() {
        // Without LinkMovementMethod, the clickable spans in the legal text would not receive
        // taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
        // Annotated spans in the legal string become links in the design link color, and tapping
        // any of them asks the view model to open the details link.
        binding.textView.text = applyClickableAnnotations(
                getText(R.string.ypay_widgets_legal_text),
                color = ResourcesCompat.getColor(
                    binding.textView.resources,
                    DesignR.color.ypay_legal_link,
                    requireContext().theme,
                ),
                onClick = {
                    viewModel.openDetailsLink()
                }
            )
    }

    companion object {
        /**
         * Argument key under which the amount is read.
         */
        internal const val AMOUNT_KEY = "ypay_amount"
    }
}
