/*
 * A bottom-sheet step in appeal creation for an order that must be paid first. It offers contact
 * by phone or Telegram, a chat action, an exit, and a close action that returns to order or
 * problem selection. Dagger injects dependencies in onCreate before the view is built. The chat
 * action, the exit action and cancelling the sheet all emit a true flag through the interactor.
 * Analytics records the chosen contact channel and every dismissal.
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
import ru.telbevia.app.analytic.properties.EventField.ClickOrderNotPaidChannel.CATEGORY
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen
import ru.telbevia.app.databinding.BottomShouldBePayedStepBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.core_ui.inflater
import ru.telbevia.navigation_api.RouterProvider
import ru.telbevia.navigation_api.Screens

class OrderShouldBePayedBottomSheetFragment : BaseStepFragment() {

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var interactor: CreateAppealInteractor

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var initHolder: InitHolder

    private var _binding: BottomShouldBePayedStepBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate because init() in onViewCreated reads the injected fields; the
        // builder receives the outer router and a local router from createRouter().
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
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomShouldBePayedStepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    /**
     * Runs body only when the host activity implements RouterProvider and has a non-null router;
     * otherwise the click does nothing and no analytics are sent.
     */
    private fun forActivityRouter(body: (router: Router) -> Unit) {
        (activity as? RouterProvider)?.router?.let(body)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun hideCreateAppealBottomSheetFragment() {
        // A fresh MainScope is not tied to the fragment's lifecycle, so the emission is not
        // cancelled by the dismiss() that follows it.
        MainScope().launch {
            interactor.emitFlag(true)
        }
    }

    private fun init() {
        binding.actionChat.setOnClickListener {
            hideCreateAppealBottomSheetFragment()
            dismiss()
        }
        binding.exit.setOnClickListener {
            hideCreateAppealBottomSheetFragment()
            dismiss()
        }
        // Falls back to a string resource when init or contactPhone is null; the value is read
        // once here, so later clicks dial the phone known at setup.
        val phone = initHolder.init?.contactPhone
            ?: getString(R.string.create_appeal_order_shpuld_be_payed_action_2)
        binding.actionPhone.setOnClickListener {
            forActivityRouter { router ->
                router.navigateTo(screens.toExternalAppScreen(Intent("android.intent.action.DIAL", Uri.parse("tel:$phone"))))
                analytics.trackChannel(CATEGORY.PHONE.value)
            }
        }
        binding.actionTelegram.setOnClickListener {
            forActivityRouter { router ->
                router.navigateTo(screens.toExternalUrlScreen("https://t.me/example_support_bot"))
                analytics.trackChannel(CATEGORY.TELEGRAM.value)
            }
        }
        binding.close.setOnClickListener {
            // newInstance(true) leads to problem selection; a missing argument counts as false and
            // leads to order selection.
            if (isOrderPreselected) {
                createRouter().toSelectProblem()
            } else {
                createRouter().toSelectOrder()
            }
            analytics.trackScreen(AppealCreationStepScreen.UNPAID_ORDER)
            dismiss()

        }
    }

    /**
     * Handles back press or tapping outside; the chat and exit actions emit the flag themselves
     * because dismiss() does not trigger onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        hideCreateAppealBottomSheetFragment()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called for every way the sheet closes, including the close, chat and exit actions.
        analytics.trackDismissOnce(AppealCreationStepScreen.UNPAID_ORDER)
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    private val isOrderPreselected: Boolean get() = arguments?.getBoolean(ARG_IS_ORDER_PRESELECTED) ?: false

    companion object {

        private const val ARG_IS_ORDER_PRESELECTED = "ARG_IS_ORDER_PRESELECTED"
        fun newInstance(isOrderPreselected: Boolean): OrderShouldBePayedBottomSheetFragment {
            return OrderShouldBePayedBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_ORDER_PRESELECTED, isOrderPreselected)
                }
            }
        }
    }
}
