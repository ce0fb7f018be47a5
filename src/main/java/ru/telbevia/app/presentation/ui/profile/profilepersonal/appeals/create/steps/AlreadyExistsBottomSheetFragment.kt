/*
 * Bottom sheet step of appeal creation that reports an appeal was already created and offers to
 * close or to open the appeals list. onCreate injects dependencies before any view exists, the
 * binding lives between onCreateView and onDestroyView, and onViewCreated wires the buttons.
 * Cancelling and both buttons emit a true flag through the interactor, and each dismissal reports
 * the APPEAL_ALREADY_CREATED step through trackDismissOnce.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.databinding.BottomAppealAlreadyExistsStepBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.utils.findTabContainerRouter
import ru.telbevia.core_ui.inflater
import ru.telbevia.navigation_api.RouterProvider
import ru.telbevia.navigation_api.Screens

class AlreadyExistsBottomSheetFragment : BaseStepFragment() {

    /**
     * These lateinit fields are set by the inject call in onCreate; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screens: Screens

    lateinit var analytics: Analytics

    lateinit var interactor: CreateAppealInteractor

    lateinit var preferenceStorage: SharedPreferenceStorage

    private var binding: BottomAppealAlreadyExistsStepBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, when binding is null.
     */
    private val requireBinding get() = binding!!

    override fun getTheme() = R.style.CustomRoundedBottomSheetDialog

    override fun onCancel(dialog: DialogInterface) {
        // A cancel by back press or outside tap emits the same flag as the buttons, so every exit
        // path signals it.
        hideCreateAppealBottomSheet()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here, before onCreateView, so the listeners set up in onViewCreated can
        // already use analytics and interactor.
        App
            .appComponent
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
    ) = requireContext().let { context ->
        BottomAppealAlreadyExistsStepBinding.inflate(context.inflater())
    }.also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        analytics.trackDismissOnce(AppealCreationStepScreen.APPEAL_ALREADY_CREATED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    private fun hideCreateAppealBottomSheet() {
        // A new MainScope on each call keeps the emit apart from this fragment's lifecycle, so a
        // dismiss right after does not cancel it.
        MainScope().launch {
            interactor.emitFlag(
                flag = true
            )
        }
    }

    private fun setupListeners() {
        with(analytics) {
            // Reported each time the view is created, including after recreation.
            trackLandingRefreshed()
        }

        with(requireBinding) {
            closeButton.setOnClickListener {
                hideCreateAppealBottomSheet()
                dismiss()
            }

            openAppealsButton.setOnClickListener {
                hideCreateAppealBottomSheet()
                openAppealsTab()
            }

        }
    }

    private fun openAppealsTab() {
        // Over the appeals list already, closing the sheet is all that is needed.
        if (parentFragment is MyAppealsFragment) {
            dismiss()
        } else {
            // Prefers the tab container's router; otherwise the activity must implement
            // RouterProvider or the cast throws ClassCastException.
            val router = findTabContainerRouter() ?: (activity as RouterProvider).router

            router.apply {
                // Resetting the root to profile first puts history on top of it, so back from
                // history lands on profile.
                newRootScreen(screens.toNewProfileScreen())

                navigateTo(screens.toHistoryScreen())
            }

            dismiss()
        }
    }

    companion object {

        fun newInstance(): AlreadyExistsBottomSheetFragment {
            return AlreadyExistsBottomSheetFragment()
        }
    }
}
