/*
 * A bottom sheet step of appeal creation that offers ways to reach support: chat, a phone call, a
 * Telegram link, going back to claim selection, or simply closing. In onCreate, dependencies are
 * injected through an app-level component built with the router and a local router, so the
 * injected fields can only be used after onCreate. The view binding exists from onCreateView until
 * onDestroyView. The click handlers are wired in setupViews, which onViewCreated calls. Cancelling
 * the sheet emits a true flag through the interactor before the default cancel handling runs.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.content.DialogInterface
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
import ru.telbevia.app.databinding.BottomFirstLineSupportBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.presentation.utills.extension.dialPhone
import ru.telbevia.core_ui.inflater
import ru.telbevia.navigation_api.RouterProvider
import ru.telbevia.navigation_api.Screens

class FirstLineSupportBottomSheetFragment : BaseStepFragment() {

    @Inject
    lateinit var screens: Screens
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var interactor: CreateAppealInteractor
    @Inject
    lateinit var initHolder: InitHolder

    private var binding: BottomFirstLineSupportBinding? = null

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // The flag is emitted in a coroutine on a new main-thread scope, so onCancel returns
        // without waiting for it.
        MainScope().launch { interactor.emitFlag(true) }
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
    ): View? {
        // The fragment's own layoutInflater is used, and the view is not attached to container;
        // the returned root is the bound view.
        binding = BottomFirstLineSupportBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; after this, any access
        // through b throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * This non-null accessor is only valid between onCreateView and onDestroyView; outside that
     * window it throws a NullPointerException.
     */
    private val b get() = binding!!

    /**
     * The body runs only if the activity implements RouterProvider and its router is non-null;
     * otherwise the navigation is silently skipped.
     */
    private fun withRouter(body: Router.() -> Unit) {
        (activity as? RouterProvider)?.router?.body()
    }

    private fun setupViews() {
        b.actionChat.setOnClickListener {
            dismiss()
        }
        // When the init data or its contactPhone is null, a string resource is used instead; the
        // same value is shown on the button and dialled.
        val contactPhone = initHolder.init?.contactPhone ?: getString(R.string.create_appeal_order_shpuld_be_payed_action_2)
        b.actionPhone.text = initHolder.init?.contactPhone ?: getString(R.string.create_appeal_order_shpuld_be_payed_action_2)
        b.actionPhone.setOnClickListener {
            dialPhone(contactPhone)
        }
        b.actionTelegram.setOnClickListener {
            withRouter { navigateTo(screens.toExternalUrlScreen("https://t.me/store_chatbot")) }
        }
        b.close.setOnClickListener {
            // The local router moves to claim selection first, then the sheet closes.
            createRouter().toSelectClaim()
            dismiss()
        }
        b.exit.setOnClickListener {
            // dismiss does not trigger onCancel, so closing here emits no flag, unlike a back
            // press or an outside tap.
            dismiss()
        }
    }

    companion object {
        fun newInstance(): FirstLineSupportBottomSheetFragment {
            return FirstLineSupportBottomSheetFragment()
        }
    }
}
