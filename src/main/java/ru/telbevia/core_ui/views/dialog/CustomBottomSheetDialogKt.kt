/*
 * Wraps the builder in a Fragment extension using requireContext, which throws if the fragment is
 * not attached. Each null optional argument skips its setter, leaving that element hidden. The
 * sheet is already showing when returned.
 */
@file:JvmName("CustomBottomSheetDialogKt")

package ru.telbevia.core_ui.views.dialog

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

fun Fragment.showBottomSheet(
    positiveText: String,
    onPositive: (() -> Unit)? = null,
    title: String? = null,
    centerTitle: Boolean= false,
    subtitle: String? = null,
    negativeText: String? = null,
    onNegative: (() -> Unit)? = null,
    cancelable: Boolean = true,
): BottomSheetDialog {
    return CustomBottomSheetDialog.create(requireContext())
        .apply {
            title?.let { setTitle(it, centerTitle) }
            subtitle?.let { setSubtitle(it) }
            setPositiveButton(positiveText, onPositive)
            negativeText?.let { setNegativeButton(it, onNegative) }
            setCancelable(cancelable)
        }.buildAndShow()
}
