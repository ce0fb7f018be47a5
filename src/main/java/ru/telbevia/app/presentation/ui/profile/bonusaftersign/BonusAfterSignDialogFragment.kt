/*
 * Shows a bottom sheet after sign-in that offers the bonus card, in text variant B or C as chosen
 * by the presenter. `onCreate` injects dependencies, including the A/B value read from the
 * arguments, before Moxy creates the presenter. `onCreateDialog` then builds the binding and
 * dialog and wires the buttons. Open posts an Open result and dismisses. Closing by button or
 * swipe logs a secondary action once and dismisses.
 */
package ru.telbevia.app.presentation.ui.profile.bonusaftersign

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpBottomSheetDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetBonusAfterAuthBinding
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState
import ru.telbevia.app.presentation.mvp.profile.bonusaftersign.BonusAfterSignPresenter
import ru.telbevia.app.presentation.mvp.profile.bonusaftersign.BonusAfterSignView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.navigation_api.Screens

class BonusAfterSignDialogFragment : MvpBottomSheetDialogFragment(), BonusAfterSignView {

    /**
     * Moxy obtains this instance through `providePresenter`, so injection must have set it by
     * then.
     */
    @InjectPresenter
    lateinit var presenter: BonusAfterSignPresenter

    lateinit var screens: Screens

    // Reads the A/B state from the fragment arguments; a value of another type is an error
    private val abTestValue: BSheetBonusCardABTestState? by lazy(LazyThreadSafetyMode.NONE) {
        // An absent key gives null, which is passed on to the builder as the A/B value.
        val value = arguments?.get("ARG_AB_VALUE")
        if (value != null && value !is BSheetBonusCardABTestState) {
            throw IllegalArgumentException(
                "Extra with key \"ARG_AB_VALUE\" from type " +
                    BSheetBonusCardABTestState::class.java.canonicalName + " was not found"
            )
        }
        value as BSheetBonusCardABTestState?
    }

    /**
     * Shared by the close button and the hidden-state callback, so the secondary action is logged
     * at most once per fragment instance.
     */
    private var analyticsPending = true

    @ProvidePresenter
    fun providePresenter() = presenter

    private var binding: BottomSheetBonusAfterAuthBinding? = null
    /**
     * Throws if used before `onCreateDialog` assigns the binding.
     */
    private val requireBinding get() = binding!!

    private var dialog: Dialog? = null

    private var behavior: BottomSheetBehavior<*>? = null

    private fun setupViews() {
        setClickListeners()
    }

    private fun setClickListeners() = with(requireBinding) {
        closeButton.setOnClickListener { onContinueClick(it) }
        successButton.setOnClickListener { onOpenClick(it) }
    }

    private fun onContinueClick(view: View) {
        if (analyticsPending) {
            analyticsPending = false
            presenter.logSecondaryAction()
        }

        // Dismisses even if the fragment state was already saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    private fun onOpenClick(view: View) {
        presenter.logPrimaryAction()
        // The only result this fragment sends is Open, keyed "BONUS_AFTER_SIGN" for a listener on
        // the parent fragment manager.
        setFragmentResult(
            "BONUS_AFTER_SIGN",
            bundleOf("BONUS_AFTER_SIGN_RESULT" to BonusCardAfterSignResult.Open)
        )
        dismissAllowingStateLoss()
    }

    private fun onDialogShow(di: DialogInterface) {
        val bottomSheetDialog = di as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)

        // If the dialog is not a `BottomSheetDialog` or the sheet view is missing, nothing is
        // adjusted and the `behavior` field stays null.
        if (bottomSheet is FrameLayout) {
            bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully at once, and `skipCollapsed` makes a drag down hide the sheet instead of
            // stopping at peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // NOOP
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Swiping the sheet away counts the same as the close button.
                    if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        if (analyticsPending) {
                            analyticsPending = false
                            presenter.logSecondaryAction()
                        }
                    }
                }
            })
            this.behavior = behavior
        }

    }

    /**
     * Relies on the binding, so it works only after `onCreateDialog` has run.
     */
    override fun showVariantB() {
        with(requireBinding) {
            titleText.text = getString(R.string.bonus_card_on_sign_title_b)
            descriptionGroupB.show()
        }
    }

    override fun showVariantC() {
        with(requireBinding) {
            titleText.text = getString(R.string.bonus_card_on_sign_title_c)
            descriptionGroupC.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each instance gets its own router, handed to the injected graph.
        val router = Router()

        App.appComponent
            .getProfileBuilder()
            .setRouter(router = router)
            .setPhone(phone = null)
            .setEmail(email = null)
            .setAbValue(abValue = abTestValue)
            .setBonusCardRouter(BonusCardLocalRouter(fragmentManager = childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(fragmentManager = childFragmentManager))
            .build()
            .injectBonusAfterSign(fragment = this)

        // Injection comes before `super.onCreate` because Moxy calls `providePresenter` there.
        // Without it, the lateinit presenter would still be unset.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from `super` is discarded and replaced by a `BottomSheetDialog` with its own
        // style.
        super.onCreateDialog(savedInstanceState)

        val context = requireContext()
        binding = BottomSheetBonusAfterAuthBinding.inflate(context.inflater())
        dialog = BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog).apply {
            // The sheet view exists only once the dialog is shown, so height and behavior are set
            // here.
            setOnShowListener { di ->
                onDialogShow(di)
            }
        }.also {
            it?.setContentView(requireBinding.root)
        }


        // Runs after the content view is set, so the buttons exist in the inflated binding.
        setupViews()

        return dialog ?: throw IllegalArgumentException("Required value was null.")
    }

    companion object
}
