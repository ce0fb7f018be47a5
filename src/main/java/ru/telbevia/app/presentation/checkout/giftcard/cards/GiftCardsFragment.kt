/*
 * Shows the gift cards applied to an order at checkout and connects a view-binding layout to
 * GiftCardsViewModel. Taps on the continue, add and per-item delete buttons become UiAction calls.
 * The view model's state flow drives the progress overlay, the button states and the list, while
 * its side-effect flow triggers navigation or the inline error popup. Dependencies are injected in
 * onCreate before super, and the binding exists only between onCreateView and onDestroyView. Each
 * onResume registers a router result listener that passes an updated OrderRegistrationUiModel back
 * to the view model.
 */
package ru.telbevia.app.presentation.checkout.giftcard.cards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomDialogDeleteGiftCardBinding
import ru.telbevia.app.databinding.FragmentGiftCardsBinding
import ru.telbevia.app.databinding.LayoutCheckoutNotificationPopupBinding
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsScreenContract.SideEffect
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsScreenContract.UiAction
import ru.telbevia.app.presentation.checkout.giftcard.cards.adapterdelegates.GiftCardsItem
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens

class GiftCardsFragment : BaseFragment() {

    /**
     * Leaves the screen through the router and reports the press as handled; the toolbar close
     * item reuses this path.
     */
    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    @Inject lateinit var factory: ViewModelProvider.Factory
    @Inject lateinit var screens: Screens

    /**
     * Built with the injected factory, so it must not be read before the injection in onCreate has
     * run.
     */
    private val viewModel: GiftCardsViewModel by viewModels { factory }
    /**
     * Created on first use; each item's delete tap opens the confirmation sheet with that card's
     * id.
     */
    private val adapter by uiLazy {
        asyncListDifferDelegationAdapter(
            GiftCardsItem.delegate(::showGiftCardAlertDialog)
        )
    }
    /**
     * Null outside the view lifecycle; getBinding throws if it is read then.
     */
    private var binding: FragmentGiftCardsBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        val firebaseTrace = FirebasePerformance.startTrace("onCreateGiftCards")
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class setup or view model access.
        App.appComponent
            .getGiftCardFactory()
            .create(router)
            .injectGiftCards(this)
        super.onCreate(savedInstanceState)
        firebaseTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val firebaseTrace = FirebasePerformance.startTrace("onInflateGiftCards")
        binding = FragmentGiftCardsBinding.inflate(inflater, container, false)
        return getBinding().root.also {
            firebaseTrace.stop()
        }
    }

    override fun onViewReady() {
        val firebaseTrace = FirebasePerformance.startTrace("initGiftCards")
        setupToolbar()
        setupListeners()
        initObservers()
        firebaseTrace.stop()
    }

    private fun initObservers() {
        val binding = getBinding()

        // Collected with viewLifecycleOwner so that updates are applied to the current view's
        // binding.
        viewModel.state.collectOnLifecycle(viewLifecycleOwner) { state ->
            binding.progress.root.setVisibleOrGone(state.isLoading)

            binding.continueButton.hoffIsLoading = state.isLoading

            // The add button shows only when the model allows adding and nothing is loading; a
            // null model or giftCard counts as false. For example, canAddGiftCard true with
            // isLoading true hides it.
            binding.addCardButton.setVisibleOrGone(
                state.model?.giftCard?.canAddGiftCard.booleanOrFalse() &&
                        !state.isLoading
            )

            adapter.submitItems(state.items)
        }

        viewModel.sideEffects.collectOnLifecycle(viewLifecycleOwner) { effect ->
            when (effect) {
                is SideEffect.NavigateToCheckout -> router.exit()

                is SideEffect.NavigateToAddCard ->
                    router.navigateTo(screens.toAddGiftCardScreen(effect.orderUID, true))

                is SideEffect.ShowError -> showCheckoutPopup(effect.msg, effect.isShow)
            }
        }
    }

    private fun setupToolbar() {
        getBinding().toolbar.apply {
            configure(
                title = getString(R.string.gift_card_fragment_title),
                menuEnabled = true,
                backButtonVisible = false,
                maxLines = 1
            )
            // The menu is inflated only when it is empty, so running setup again does not add a
            // second close item.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.close_window)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_close -> {
                            onBackPressed()
                            true
                        }

                        else -> false
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        val binding = getBinding()

        binding.giftCardRecyclerView.adapter = adapter

        binding.continueButton.setOnClickListener {
            viewModel.onUiAction(UiAction.ContinueBtnClicked)
        }

        binding.addCardButton.setOnClickListener {
            viewModel.onUiAction(UiAction.AddCardBtnClicked)
        }
    }

    private fun observeResults() {
        // Results arrive under this string key, and anything that is not an
        // OrderRegistrationUiModel is ignored.
        router.setResultListener("GIFT_CARD_ITEM_ARG_KEY") { result ->
            result as? OrderRegistrationUiModel ?: return@setResultListener

            viewModel.onUiAction(UiAction.UpdateModel(result))
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume, so the listener is set again when the screen returns to the
        // foreground, for example after the add-card screen.
        observeResults()

        // Hides the bottom navigation each time the screen resumes.
        showToolbar(false)
    }

    private fun showToolbar(show: Boolean) {
        showBottomNavigation(show)
    }

    override fun setupInsets() {
        // The status-bar inset pads the toolbar's top, and the navigation-bar inset pads the
        // continue button's bottom.
        getBinding().toolbar.applyInsets { type(statusBars = true) { padding(top = true) } }

        getBinding().continueButton.applyInsets { type(navigationBars = true) { padding(bottom = true) } }
    }

    /**
     * Reuses the popup embedded in the layout. When isShow is false the popup is hidden but its
     * text is still updated, and the OK button only hides it again.
     */
    private fun showCheckoutPopup(msg: String, isShow: Boolean): LayoutCheckoutNotificationPopupBinding {
        val popupBinding = getBinding().layoutPopup

        with(popupBinding) {
            root.setVisibleOrGone(isShow)
            confirmButton.text = resources.getString(R.string.chooser_ok)
            confirmButton.setOnClickListener {
                root.setVisibleOrGone(false)
            }
            notificationMessage.text = msg
        }
        return popupBinding
    }

    /**
     * Builds a new bottom sheet on each tap. Delete sends the id to the view model and closes the
     * sheet, while cancel only closes it.
     */
    private fun showGiftCardAlertDialog(id: String): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        val sheetBinding = BottomDialogDeleteGiftCardBinding.inflate(layoutInflater)

        dialog.setContentView(sheetBinding.root)
        // Replaces the dialog window's default background with a transparent one.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        sheetBinding.deleteButton.setOnClickListener {
            viewModel.onUiAction(UiAction.DeleteCardBtnClicked(id))
            dialog.dismiss()
        }

        sheetBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view is not held while the fragment lives on.
        binding = null
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): FragmentGiftCardsBinding = binding!!

    companion object {
        /**
         * Creates the fragment without arguments.
         */
        fun createFragment(): GiftCardsFragment = GiftCardsFragment()
    }
}
