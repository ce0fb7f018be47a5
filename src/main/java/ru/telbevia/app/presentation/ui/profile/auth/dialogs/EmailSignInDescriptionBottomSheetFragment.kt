/*
 * newInstance builds the sheet with no arguments. onCreateView inflates the layout, makes the
 * close button call dismiss and returns the root. The binding stays a local variable, so the
 * fragment holds no view reference after its view is destroyed.
 */
package ru.telbevia.app.presentation.ui.profile.auth.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.databinding.BottomEmailSignInDescriptionBinding

/**
 * Tells how else one can sign in; the close button dismisses the sheet.
 */
class EmailSignInDescriptionBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = EmailSignInDescriptionBottomSheetFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomEmailSignInDescriptionBinding.inflate(inflater, container, false)
        binding.close.setOnClickListener { dismiss() }
        return binding.root
    }
}
