package ru.telbevia.app.presentation.utills.extension

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.DialogTurnOnGeolocationBinding
import ru.telbevia.core_ui.inflater

/**
 * The title travels in the arguments, so it survives fragment recreation; childFragmentManager
 * ties the sheet to this fragment.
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
 * Returns the dialog without showing it; the caller calls show(). Because it is not cancelable,
 * only the two buttons close it, each running its callback before dismissing.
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
