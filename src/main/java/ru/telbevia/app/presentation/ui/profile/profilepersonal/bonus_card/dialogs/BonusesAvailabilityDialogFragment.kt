/*
 * Shows a bottom sheet with the bonus availability info layout in the rounded bottom sheet theme,
 * and dismisses itself when its apply button is tapped. The binding is created in onCreateView and
 * must exist before onViewCreated wires the button.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomBonusesAvailabilityInfoBinding

class BonusesAvailabilityDialogFragment : MvpBottomSheetDialogFragment() {
    companion object {
        fun newInstance() = BonusesAvailabilityDialogFragment()
    }

    private var _binding: BottomBonusesAvailabilityInfoBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout without attaching it to container, and then binds the generated
        // class to that root.
        _binding = BottomBonusesAvailabilityInfoBinding.bind(inflater.inflate(R.layout.bottom_bonuses_availability_info, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The method reference fits View.OnClickListener, which is why onCloseClicked takes an
        // unused view.
        binding.applyButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
