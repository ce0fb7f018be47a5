/*
 * Screen for adding a bonus card. The user types a phone or card number, the button sends it to
 * AddBonusCardViewModel for validation, and the fragment draws the view model's state as a
 * progress bar or an error line. The view model is built from a Dagger-injected factory, so
 * injection in onCreate must happen before viewModel is first read. The view binding lives only
 * between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.bonuscard.addbonuscard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BonusCardFragmentBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.getTextString
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class AddBonusCardFragment : BaseFragment() {

    private var _binding: BonusCardFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: AddBonusCardViewModel.AddBonusCardViewModelFactory.Factory

    /**
     * Lazy: the factory is asked for on first access, which throws if factory has not been
     * injected yet.
     */
    val viewModel: AddBonusCardViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { factory.createViewModelFactory() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so factory is already set when super.onCreate and
        // everything after it runs.
        App.appComponent
            .getAddBonusCardFactory()
            .create(router)
            .injectAddBonusCard(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BonusCardFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewReady() {
        binding.toolbar.configure(
            title = getString(R.string.bonuses_card_info_title),
            backButtonListener = {
                viewModel.trackCancel()
                viewModel.goBack()
            }
        )
        binding.addCardButton.setOnClickListener {
            // Example: " +7 900 " trims to "+7 900" and is sent as a phone; "1234" is sent as a
            // card.
            val input = binding.phoneOrCardInput.getTextString().trim()
            // A number led by "+" is a phone; any other input is taken as a card number.
            val isPhone = input.startsWith("+")
            viewModel.trackInputMode(isPhone)
            viewModel.trackSubmit()
            if (isPhone) viewModel.setPhoneValidate(input) else viewModel.setCardValidate(input)
        }
        // Collected with the view's lifecycle, so no state is drawn into a binding that
        // onDestroyView has cleared.
        viewModel.state.collectOnLifecycle(viewLifecycleOwner) { renderState(it) }
        viewModel.trackScreenView()
    }

    private fun renderState(state: AddBonusCardState) = with(binding) {
        when (state) {
            AddBonusCardState.Idle, AddBonusCardState.Success -> {
                progressBar.hideGone()
                errorText.hideGone()
            }
            // Loading leaves errorText as it is, so an error shown earlier stays visible beside
            // the progress bar.
            AddBonusCardState.Loading -> progressBar.show()
            is AddBonusCardState.Error -> {
                progressBar.hideGone()
                errorText.text = state.message
                errorText.show()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.trackCancel()
        viewModel.goBack()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment holds none of them while it outlives its view.
        _binding = null
    }
}
