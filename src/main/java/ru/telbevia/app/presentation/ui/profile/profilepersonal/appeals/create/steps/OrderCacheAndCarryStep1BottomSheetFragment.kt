/*
 * A bottom sheet step that lets the user open an external shops page, move on to the second step
 * of this flow, go back to an earlier selection, or close. A boolean argument set by newInstance
 * tells whether an order was already chosen. That flag decides where close navigates and is passed
 * on to step two. Dependencies are injected in onCreate, and the binding lives from onCreateView
 * to onDestroyView. setupViews wires the clicks and then forces the sheet open at nearly full
 * screen height.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomCacheAndCarry1StepBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.core_ui.inflater
import ru.telbevia.navigation_api.Screens

class OrderCacheAndCarryStep1BottomSheetFragment : BaseStepFragment() {

    @Inject lateinit var screens: Screens
    @Inject lateinit var interactor: CreateAppealInteractor

    private var binding: BottomCacheAndCarry1StepBinding? = null

    override fun getTheme(): Int {
        return R.style.CustomRoundedBottomSheetDialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // The flag is launched without waiting. The exit and other buttons call dismiss, which
        // does not reach onCancel, so they do not emit it.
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
        binding = BottomCacheAndCarry1StepBinding.inflate(
            /* inflater = */ layoutInflater
        )
        return binding?.root
    }

    private fun expandBottomSheet() {
        // The expander height is set to 90% of the whole display height. For example, a 2000 px
        // display gives 1800 px. Resources.getSystem metrics describe the full display, not the
        // app window.
        b.expander.layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * 0.9f).toInt()

        (dialog as? BottomSheetDialog)?.apply {
            // The sheet is forced to the expanded state so the tall content shows at once instead
            // of in a collapsed peek.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private val b get() = binding!!

    private fun setupViews() {
        b.findShop.setOnClickListener {
            // The injected router opens the external page here, rather than the local one from
            // createRouter, and then the sheet closes.
            router.navigateTo(screens.toExternalUrlScreen("https://store.example/shops/"))
            dismiss()
        }
        b.noShop.setOnClickListener {
            // The preselection flag is passed through, so step two knows the same origin.
            createRouter().toCacheAndCarryStep2(isOrderPreselected())
            dismiss()
        }
        b.close.setOnClickListener {
            // With an order already chosen, close returns to problem selection; otherwise it
            // returns to order selection.
            if (isOrderPreselected()) {
                createRouter().toSelectProblem()
            } else {
                createRouter().toSelectOrder()
            }
            dismiss()
        }
        b.exit.setOnClickListener {
            dismiss()
        }
        // This runs last in setup, once the binding exists, because it reads b and the dialog.
        expandBottomSheet()
    }

    companion object {
        private const val ARG_IS_ORDER_PRESELECTED = "ARG_IS_ORDER_PRESELECTED"

        private fun OrderCacheAndCarryStep1BottomSheetFragment.isOrderPreselected(): Boolean {
            // The result is false when there are no arguments or the key was never set.
            return arguments?.getBoolean(ARG_IS_ORDER_PRESELECTED, false) ?: false
        }

        /**
         * The flag is stored in the arguments Bundle so it survives the fragment being recreated
         * by the system.
         */
        fun newInstance(isOrderPreselected: Boolean): OrderCacheAndCarryStep1BottomSheetFragment {
            return OrderCacheAndCarryStep1BottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_ORDER_PRESELECTED, isOrderPreselected)
                }
            }
        }
    }
}
