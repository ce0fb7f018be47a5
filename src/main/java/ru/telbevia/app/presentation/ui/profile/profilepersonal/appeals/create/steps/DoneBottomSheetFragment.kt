/*
 * Shows the final step after an appeal is created. The title includes the appeal id passed through
 * newInstance, the close button dismisses the sheet, and the appeals button opens the history
 * screen. Dependencies are injected in onCreate, and the binding exists only between onCreateView
 * and onDestroyView. onDismiss sends the APPEAL_CREATED dismiss event at most once.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.databinding.BottomAppealDoneStepBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.utils.findTabContainerRouter
import ru.telbevia.core_ui.inflater
import ru.telbevia.navigation_api.RouterProvider
import ru.telbevia.navigation_api.Screens

class DoneBottomSheetFragment : BaseStepFragment() {

    private var binding: BottomAppealDoneStepBinding? = null

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferenceStorage: SharedPreferenceStorage

    override fun getTheme(): Int = R.style.CustomRoundedBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, when the fragment is attached, which the router getter and
        // parentFragmentManager in createRouter both need.
        App.appComponent
            .getCreateAppealStepBuilder()
            .setRouter(router)
            .setLocalRouter(createRouter())
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomAppealDoneStepBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views once they are destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The close button and openNextScreen both call dismiss(), not dismissNow, so tracking is
        // still allowed here.
        analytics.trackDismissOnce(AppealCreationStepScreen.APPEAL_CREATED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        analytics.trackCheckoutRefreshed()
        // Not null here, because onCreateView set it before onViewCreated called this method.
        binding!!.apply {
            val appealId = this@DoneBottomSheetFragment.appealId
            title.text = resources.getString(R.string.create_appeal_done_title, appealId)
            close.setOnClickListener { dismiss() }
            openAppeals.setOnClickListener { openNextScreen() }
        }
    }

    private fun openNextScreen() {
        // Inside MyAppealsFragment the sheet only closes, with no navigation.
        if (parentFragment is MyAppealsFragment) {
            dismiss()
            return
        }
        val activeRouter = findTabContainerRouter()
            ?: (activity as RouterProvider).router
        // backTo first unwinds the stack to the new profile screen, and then history is pushed on
        // top of it. Swapping the two calls would pop history again.
        activeRouter.backTo(screens.toNewProfileScreen())
        activeRouter.navigateTo(screens.toHistoryScreen())
        dismiss()
    }

    companion object {
        /**
         * Empty when the arguments or the key are missing.
         */
        private val DoneBottomSheetFragment.appealId: String
            get() = arguments?.getString("ARG_APPEAL_ID").orEmpty()

        fun newInstance(appealId: String): DoneBottomSheetFragment {
            return DoneBottomSheetFragment().apply {
                arguments = Bundle().apply { putString("ARG_APPEAL_ID", appealId) }
            }
        }
    }
}
