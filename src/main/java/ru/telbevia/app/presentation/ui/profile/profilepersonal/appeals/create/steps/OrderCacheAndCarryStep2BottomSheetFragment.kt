/*
 * A bottom sheet step of appeal creation that offers ways to reach support or go back to the first
 * step. onCreate injects the screens, analytics, interactor and init data, which onViewCreated
 * then uses to wire the buttons. The dial and chat-bot actions navigate through the host
 * activity's router, so they do nothing if that activity is not a RouterProvider. Cancelling emits
 * a flag through the interactor, and every dismissal reports the step to analytics.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.terrakok.cicerone.Router

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen
import ru.telbevia.app.databinding.BottomCacheAndCarry2StepBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.core_ui.inflater
import ru.telbevia.navigation_api.RouterProvider
import ru.telbevia.navigation_api.Screens

class OrderCacheAndCarryStep2BottomSheetFragment : BaseStepFragment() {

    private var _binding: BottomCacheAndCarry2StepBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    // Runs body with the host activity's router, if the activity provides one.
    private fun withActivityRouter(body: Router.() -> Unit) {
        (activity as? RouterProvider)?.router?.body()
    }

    override fun onCancel(dialog: DialogInterface) {
        // The coroutine runs on a new main-thread scope that is not tied to this fragment, so the
        // emission is not cancelled when the dialog is torn down.
        MainScope().launch {
            interactor.emitFlag(true)
        }
        super.onCancel(dialog)
    }

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var interactor: CreateAppealInteractor

    @Inject
    lateinit var initHolder: InitHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must finish before onViewCreated, because setupClickListeners reads initHolder and
        // screens.
        App.appComponent
            .getCreateAppealStepBuilder()
            .setRouter(router)
            .setLocalRouter(createRouter())
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomCacheAndCarry2StepBinding.inflate(layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dialog cancellation also ends in dismissal, so this runs for back-press and outside taps
        // as well as for the buttons that call dismiss().
        analytics.trackDismissOnce(AppealCreationStepScreen.UNPAID_ORDER)
    }

    private fun setupClickListeners() = with(binding) {
        actionChat.setOnClickListener(::dismissSheet)
        // If init or its contactPhone is null, the number comes from a string resource.
        val phone = initHolder.init?.contactPhone
            ?: getString(R.string.create_appeal_order_shpuld_be_payed_action_2)
        actionPhone.setOnClickListener { callPhone(phone, it) }
        actionTelegram.setOnClickListener(::openChatBot)
        // The close button goes back to step 1, while exit only dismisses the sheet.
        close.setOnClickListener(::onOrderClick)
        exit.setOnClickListener(::onCloseClick)
    }

    private fun dismissSheet(view: View) {
        dismiss()
    }

    private fun callPhone(phone: String, view: View) {
        withActivityRouter {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            navigateTo(screens.toExternalAppScreen(intent))
        }
    }

    private fun openChatBot(view: View) {
        withActivityRouter {
            navigateTo(
                screens.toExternalUrlScreen(
                    "https://t.me/example_chatbot",
                ),
            )
        }
    }

    private fun onOrderClick(view: View) {
        // A new local router opens step 1 and passes along the preselection flag this sheet
        // received, and then the sheet dismisses itself.
        createRouter().toCacheAndCarryStep1(isOrderPreselected)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private val isOrderPreselected: Boolean
        get() = arguments?.getBoolean(ARG_IS_ORDER_PRESELECTED, false) ?: false

    companion object {
        private const val ARG_IS_ORDER_PRESELECTED = "ARG_IS_ORDER_PRESELECTED"
        /**
         * The flag is stored in the fragment arguments, so it is still available after the
         * fragment is recreated.
         */
        fun newInstance(isOrderPreselected: Boolean): OrderCacheAndCarryStep2BottomSheetFragment {
            val fragment = OrderCacheAndCarryStep2BottomSheetFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_ORDER_PRESELECTED, isOrderPreselected)
            fragment.arguments = args
            return fragment
        }
    }
}
