/*
 * Shows a full-height bottom sheet that asks the user to turn on notifications, filling its image,
 * texts and button labels from one of two fixed DialogUiModel variants. onCreate inflates the
 * binding, binds content and click handlers, and registers a show listener that expands the sheet
 * once it is on screen. Each button reports to the Listener and then cancels the dialog. The
 * shared confirmed flag lets the dismiss listener call onClose only when the dialog closed without
 * a button press, such as by back press or swipe.
 */
package ru.telbevia.app.presentation.ui.home.main.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomTurnOnNotificationsBinding

class TurnNotificationsDialog(
    context: Context,
    private val dialogUiModel: DialogUiModel,
    private val listener: Listener
) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {

    /**
     * Reading this before onCreate has run throws a NullPointerException, because _binding is
     * still null.
     */
    private val requireBinding: BottomTurnOnNotificationsBinding
        get() {
            return _binding!!
        }

    private var _binding: BottomTurnOnNotificationsBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set by either button before cancel(), so onDialogDismissed can tell a button exit from any
     * other dismissal.
     */
    private var confirmed = false

    /**
     * The private constructor limits the variants to the two objects below, each a fixed set of
     * drawable and string resource ids.
     */
    sealed class DialogUiModel private constructor(
        @DrawableRes
        val imageRes: Int,
        @StringRes
        val titleRes: Int,
        @StringRes
        val descriptionRes: Int,
        @StringRes
        val positiveBtnText: Int,
        @StringRes
        val negativeBtnText: Int
    ){
        object BonusScreenUiModel : DialogUiModel(
            imageRes = R.drawable.image_turn_notifications_bonus_card,
            titleRes = R.string.turn_notification_bonus_screen_title,
            descriptionRes = R.string.turn_notification_bonus_screen_description,
            positiveBtnText = R.string.turn_notification_activate_positive_btn,
            negativeBtnText = R.string.turn_notification_not_interesting_negative_btn
        )
        object MainScreenUiModel : DialogUiModel(
            imageRes = R.drawable.image_turn_notifications_main,
            titleRes = R.string.turn_notification_main_screen_title,
            descriptionRes = R.string.turn_notification_main_screen_description,
            positiveBtnText = R.string.turn_notification_enable_positive_btn,
            negativeBtnText = R.string.turn_notification_later_negative_btn
        )
    }

    /**
     * onConfirm follows the positive button, onDismiss the negative button, and onClose any
     * dismissal without a button press.
     */
    interface Listener {

        fun onDismiss()

        fun onClose()

        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BottomTurnOnNotificationsBinding.inflate(LayoutInflater.from(context))
        // Sizing runs in the show callback, each time the dialog is shown, on the sheet container
        // that BottomSheetDialog builds around the content.
        setOnShowListener { setupBottomSheet(it) }
        setContentView(requireBinding.root)
        with(requireBinding) {
            bindContent(this, dialogUiModel)
            bindListeners(this, listener)
        }
    }

    private fun setupBottomSheet(dialog: DialogInterface) {
        val bottomSheet = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(
                ru.telbevia.app.R.id.design_bottom_sheet
            )
        // Stretches the sheet container to the full parent height.
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        if (bottomSheet is FrameLayout) {
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // A peek height equal to the screen height, together with skipCollapsed, makes the
            // sheet open fully, and a downward drag hides it instead of stopping at a collapsed
            // state.
            bottomSheetBehavior?.peekHeight = context.resources.displayMetrics.heightPixels
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.skipCollapsed = true
        }
    }

    private fun bindContent(binding: BottomTurnOnNotificationsBinding, uiModel: DialogUiModel) {
        // A transparent window background means only the layout's own background is drawn around
        // the sheet.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.titleTxtView.setText(uiModel.titleRes)
        binding.subtitleTxtView.setText(uiModel.descriptionRes)
        val imageView = binding.turnNotificationsImgView
        // Coil loads the image resource asynchronously into the image view instead of setting it
        // directly.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(uiModel.imageRes)
                .target(imageView)
                .build()
        )
        binding.positiveBtn.setText(uiModel.positiveBtnText)
        binding.negativeBtn.setText(uiModel.negativeBtnText)
    }

    private fun bindListeners(binding: BottomTurnOnNotificationsBinding, listener: Listener) {
        with(binding) {
            positiveBtn.setOnClickListener { onPositiveClick(listener, it) }
            negativeBtn.setOnClickListener { onNegativeClick(listener, it) }
        }
        setOnDismissListener { onDialogDismissed(listener, it) }
    }

    private fun onPositiveClick(listener: Listener, view: View) {
        confirmed = true
        listener.onConfirm()
        // cancel() ends in the dismiss listener; confirmed is already true, so onClose is not
        // called after onConfirm.
        cancel()
    }

    private fun onNegativeClick(listener: Listener, view: View) {
        // This also sets confirmed, so the negative button reports only onDismiss and not onClose
        // as well.
        confirmed = true
        listener.onDismiss()
        cancel()
    }

    private fun onDialogDismissed(listener: Listener, dialogInterface: DialogInterface) {
        if (!confirmed) {
            listener.onClose()
        }
    }
}
