/*
 * Helpers that build the app's prepared dialogs. A bottom sheet shows a single text. A location
 * request dialog fires the callback of the button that was tapped and then closes. The object
 * wraps these and AlertDialogHelper for screens that call them by name. Only showBottomAlert and
 * showAlert put anything on screen; the other functions return a dialog that the caller must show.
 */
package ru.telbevia.app.presentation.utills.extension

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.DialogTurnOnGeolocationBinding
import ru.telbevia.core_ui.inflater

/**
 * The text travels in the fragment arguments, so the sheet can rebuild it if the system recreates
 * it. The sheet is shown through the child fragment manager, tagged with the class's simple name.
 */
fun Fragment.showBottomAlert(title: String) {
    val viewBind = BottomAlertDialogFragment().apply {
        arguments = bundleOf(BottomAlertDialogFragment.ARG_TITLE_TEXT to title)
    }
    viewBind.show(childFragmentManager, BottomAlertDialogFragment::class.simpleName)
}

fun Fragment.showLocationRequestAlert(
    onAllowButtonClick : () -> Unit,
    onCancelButtonClick : () -> Unit = {}
): AlertDialog {
    val activity = requireActivity()
    return activity.createLocationRequestAlert(
        onAllowButtonClick,
        onCancelButtonClick
    )
}

/**
 * The dialog cannot be cancelled, so it only closes through its two buttons. Each button runs its
 * callback first and then dismisses the dialog. The dialog is returned without being shown.
 */
fun Activity.createLocationRequestAlert(
    onAllowButtonClick : () -> Unit,
    onCancelButtonClick : () -> Unit
): AlertDialog {
    val binding = DialogTurnOnGeolocationBinding.inflate(inflater())
    val dialog = AlertDialog.Builder(this, R.style.RoundedDialogStyle).apply {
        setCancelable(false)
        setView(binding.root)
    }.create()

    binding.allowButton.setRippleForeground()
    binding.allowButton.setOnClickListener {
        onAllowButtonClick()
        dialog.dismiss()
    }

    binding.cancelButton.setOnClickListener {
        onCancelButtonClick()
        dialog.dismiss()
    }

    return dialog
}

/**
 * Ready-made dialogs for the screens that build them by name.
 */
object AlertTemplateUtils {

    fun createRequestLocationAlert(
        context: Fragment,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ): AlertDialog = context.requireActivity().createLocationRequestAlert(positiveAction, negativeAction)

    /**
     * There is no title, so the title view is hidden. The OK button has no listener, so tapping it
     * only dismisses the dialog. Back and outside taps can also cancel it.
     */
    fun showAlert(fragment: Fragment, message: String) {
        AlertDialogHelper(fragment.requireContext(), null, false, message, true).apply {
            setPositiveButton(R.string.ok, null)
        }.create().show()
    }

    @JvmStatic
    fun createAlertDialog(
        context: Context,
        title: String,
        centeringTitle: Boolean,
        message: String,
        cancelable: Boolean,
        onPositive: Runnable
    ): AlertDialog = AlertDialogHelper(context, title, centeringTitle, message, cancelable).apply {
        setPositiveButton(R.string.ok) { onPositive.run() }
    }.create()
}
