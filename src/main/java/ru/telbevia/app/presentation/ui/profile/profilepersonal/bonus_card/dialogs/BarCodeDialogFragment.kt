/*
 * A bottom-sheet dialog that shows a bonus card number both as a barcode image and as grouped
 * text. The number comes in through the arguments bundle that newInstance builds, and it is read
 * lazily. onCreate injects screens and analytics through a profile component built with a fresh
 * Router and with routers on this fragment's child manager. onCreateView then inflates the
 * binding, and onViewCreated fills the text and draws the barcode once layout is done. Each
 * dismissal sends an analytics event.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomContainerBarcodeBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.BarcodeClass
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.show
import ru.telbevia.navigation_api.Screens

class BarCodeDialogFragment : MvpBottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_GROUP_SIZE = 4
        private const val ARG_CARD_NUMBER = "ARG_CARD_NUMBER"

        /**
         * Create the dialog through this factory so the number is kept in the arguments bundle.
         */
        fun newInstance(cardNumber: String) = BarCodeDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CARD_NUMBER, cardNumber)
            }
        }
    }

    /**
     * Set in onCreateView. onViewCreated uses it with !!, so it must be set before then.
     */
    private var binding: BottomContainerBarcodeBinding? = null

    private val barCode by uiLazy { BarcodeClass() }

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read on first access. If the argument is missing this throws, so the fragment has to come
     * from newInstance.
     */
    private val cardNumber by lazy {
        arguments?.getString(ARG_CARD_NUMBER)
            ?: throw IllegalAccessException("ARG_CARD_NUMBER mast be provided!")
    }

    /**
     * Appends a space after every everyIndex-th character. For example, "123456" with 4 gives
     * "1234 56", and "12345678" gives "1234 5678 " with a trailing space.
     */
    private fun formatCardNumber(
        number: String,
        everyIndex: Int = DEFAULT_GROUP_SIZE
    ): String {
        return buildString {
            number.forEachIndexed { index, item ->
                append(item)
                if ((index + 1) % everyIndex == 0) {
                    append(' ')
                }
            }
        }
    }

    private fun showBarcode(number: String, binding: BottomContainerBarcodeBinding) {
        barCode.showBarcode(number, binding.barCodeImageView,false)
    }

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    /**
     * Injection runs before super.onCreate, so the injected fields are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.getProfileBuilder()
            .setRouter(Router())
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectBarCodeDialog(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomContainerBarcodeBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whatever closed the dialog.
        analytics.trackMainOpened()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // Qualified because, inside run, the binding's cardNumber text view shadows the
            // fragment's property.
            val number = this@BarCodeDialogFragment.cardNumber
            // Drawing is posted so it runs after the image view has been laid out.
            barCodeImageView.post {
                showBarcode(number, this)
            }
            // The grouped number is put into a formatted string resource.
            cardNumber.text = getString(R.string.bonus_card_have_bonus_card, formatCardNumber(number))
            cardNumber.show()
        }
    }
}
