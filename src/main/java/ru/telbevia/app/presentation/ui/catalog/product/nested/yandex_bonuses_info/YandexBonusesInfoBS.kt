/*
 * Shows a bottom sheet whose only behavior is an OK button that dismisses it; onCreateView
 * inflates and stores the binding, and onViewCreated, which runs afterward, wires the button.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.yandex_bonuses_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogYandexBonusesInfoBinding

class YandexBonusesInfoBS : BottomSheetDialogFragment() {

    private var binding: BottomDialogYandexBonusesInfoBinding? = null

    /**
     * Throws if reached before onCreateView has stored the binding.
     */
    private fun getBinding() = binding!!

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    companion object {

        fun newInstance() = YandexBonusesInfoBS()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        BottomDialogYandexBonusesInfoBinding
            .inflate(inflater, container, false)
            .apply { binding = this }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wired in onViewCreated rather than onCreateView because the binding is already stored by
        // then.
        getBinding().btnOk.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
