/*
 * Bottom sheet that shows an order-rating error and lets the user retry. The order and pre-order
 * ids are stored in the fragment arguments, handed to the injected component in onCreate, and then
 * used by the view model built from the injected factory, which receives the retry clicks. The
 * view model's state flow drives the button background, the progress view, the subtitle text and
 * when the sheet closes.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomErrorRateOrderBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.mvvm.RateOrderErrorViewModel
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class RateOrderErrorDialogFragment : MvpBottomSheetDialogFragment() {

    companion object {
        /**
         * Either id may be null; a null order id is later read back as an empty string, while the
         * pre-order id stays nullable.
         */
        fun newInstance(orderUid: String?, preOrderUid: String?): RateOrderErrorDialogFragment {
            val instance = RateOrderErrorDialogFragment()
            instance.arguments = Bundle().apply {
                putString("ROR_ORDER_ID", orderUid)
                putString("ROR_PRE_ORDER_UID", preOrderUid)
            }
            return instance
        }
    }

    private var binding: BottomErrorRateOrderBinding? = null

    @Inject
    lateinit var factory: RateOrderErrorViewModel.RateOrderErrorViewModelFactory.Factory

    private val viewModel by viewModels<RateOrderErrorViewModel> {
        factory.build()
    }

    private val orderUid by uiLazy { arguments?.getString("ROR_ORDER_ID").orEmpty() }
    private val preOrderUid by uiLazy { arguments?.getString("ROR_PRE_ORDER_UID") }

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so factory is set before anything can touch
        // viewModel; reading orderUid here requires the arguments set by newInstance.
        App.appComponent.getRateOrderFactory()
            .create(orderUid, preOrderUid).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomErrorRateOrderBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            repeatButton.setOnClickListener(::onSubmitClick)
        }
        observeState()
    }

    private fun onSubmitClick(view: View) {
        viewModel.retryButtonClicked()
    }

    private fun observeState() {
        // Null states are skipped; Loading greys the button and shows the progress view, and any
        // other state restores the red button and hides the progress.
        viewModel.state.collectOnLifecycle(viewLifecycleOwner) { state ->
            if (state == null) return@collectOnLifecycle

            applyButtonState(state != RateOrderErrorState.Loading)
            binding!!.progress.root.apply {
                if (state == RateOrderErrorState.Loading) show() else hideGone()
            }
            // Success closes the sheet; Error puts its message into the subtitle.
            if (state is RateOrderErrorState.Success) {
                dismiss()
            } else if (state is RateOrderErrorState.Error) {
                binding!!.subtitle.text = state.message
            }
        }
    }

    private fun applyButtonState(isEnabled: Boolean) {
        // Only the background drawable is switched here; clickability is not touched.
        binding!!.repeatButton.setBackgroundResource(
            if (isEnabled) R.drawable.round_red_fill else R.drawable.round_gray_fill
        )
    }

}
