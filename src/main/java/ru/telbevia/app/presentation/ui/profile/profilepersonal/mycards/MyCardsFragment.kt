/*
 * Renders the bonus-card screen as a Moxy view and sends user taps back to MyCardsPresenter. The
 * presenter pushes the selected card's figures, the card list, the transaction history, loading
 * and error states and the empty state. Six bottom sheets are built hidden in init: card picker,
 * barcode, withdrawable-bonus info, soon-available bonuses, solve-problem and registration
 * success. All six share one dimming overlay, bgBlackout. Each show routine points the overlay's
 * touch listener at its own sheet, so a tap on the overlay hides whichever sheet was opened last.
 * The view binding exists only from onCreateView to onDestroyView and is read through _binding, so
 * init and every view callback must run inside that window.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentMyCards2Binding
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.BonusCardItem
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.CardNotFoundItem
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.LoadMoreItem
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.SoonAvailableBonusesItem
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.TransactionItem
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.model.CardFilterType
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards.MyCardsPresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards.MyCardsView
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Loader
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.app.presentation.utills.BarcodeClass
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.setGoneIfNotEmpty
import ru.telbevia.app.presentation.utills.extension.setTabStyle
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmpty
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.setHtmlText
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.CardStatus
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.insets.applyInsets
import kotlin.math.abs

class MyCardsFragment : BaseFragment(), MyCardsView, View.OnClickListener,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * The Moxy binder's bind call assigns this field. Because it is lateinit, reading it before
     * any assignment throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: MyCardsPresenter

    /**
     * checkNotNull throws IllegalStateException before onCreateView sets binding and again after
     * onDestroyView clears it.
     */
    @Suppress("PropertyName")
    private val _binding: FragmentMyCards2Binding get() = checkNotNull(binding)

    private val barCode by uiLazy { BarcodeClass() }
    /**
     * A missing arguments bundle and a missing key both fall back to false through orFalse.
     * newInstance writes the key that is read here.
     */
    private val fromAddCard by uiLazy { arguments?.getBoolean(ARG_FROM_ADD_CARD).orFalse() }

    /**
     * Starts true and is recomputed on every app-bar offset change in onOffsetChanged.
     */
    private var isAppBarCollapsed = true

    /**
     * Pads the toolbar by the status-bar inset so its content sits below the system bar.
     */
    override fun setupInsets() {
        _binding.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * The fragment owns this binding between onCreateView and onDestroyView, and it is null
     * outside that window.
     */
    private var binding: FragmentMyCards2Binding? = null
    /**
     * The init routines assign each behaviour. Until then, the ?. calls made on them elsewhere do
     * nothing.
     */
    private var cardPickerBehavior: BottomSheetBehavior<*>? = null
    private var availabilityBonusInfoBehavior: BottomSheetBehavior<*>? = null
    private var soonAvailableBonusInfoBehavior: BottomSheetBehavior<*>? = null
    private var solveProblemBehavior: BottomSheetBehavior<*>? = null
    private var barCodeBehavior: BottomSheetBehavior<*>? = null
    private var regSuccessBehavior: BottomSheetBehavior<*>? = null

    /**
     * Rows for the transaction history. The load-more row's two callbacks go to presenter.loadMore
     * and presenter.trimCardItems.
     */
    private val transactionsAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            TransactionItem.createDelegate(),
            LoadMoreItem.createDelegate(
                { presenter.loadMore() },
                { presenter.trimCardItems() }
            ),
            Loader.createDelegate()
        )
    }

    /**
     * Rows for the card picker. Tapping a card makes it the presenter's selected card, and the
     * not-found row asks the presenter to show the card list.
     */
    private val cardsAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            BonusCardItem.createDelegate {
                presenter.updateSelectedCard(it)
            },
            CardNotFoundItem.createDelegate { presenter.showCardsList() }
        )
    }

    private val soonAvailableBonusesAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            SoonAvailableBonusesItem.createDelegate()
        )
    }

    /**
     * All eight views share one listener, this fragment, and onClick tells them apart by view id.
     */
    private fun initClickListeners() {
        _binding.writeOffButton.setOnClickListener(this)
        _binding.accrualsButton.setOnClickListener(this)
        _binding.combustionButton.setOnClickListener(this)
        _binding.cardNumberTextView.setOnClickListener(this)
        _binding.showWithdrawBonuses.setOnClickListener(this)
        _binding.showTotalBonusesInfo.setOnClickListener(this)
        _binding.barcodeSmall.setOnClickListener(this)
        _binding.bonusInfoButton.setOnClickListener(this)
    }

    /**
     * Attaches the history adapter and draws a divider between rows using divider_item_color.
     */
    private fun initCardHistoryRecycler() {
        _binding.cardHistoryRecycler.apply {
            adapter = transactionsAdapter
            addItemDecoration(
                DividerItemDecoration(requireContext(), R.drawable.divider_item_color)
            )
        }
    }

    private fun initCardPickerBottomSheetDialog() {
        val viewBinding = _binding
        // The return value is milliseconds per pixel. At 480 dpi it is 75 / 480 ≈ 0.156 ms per
        // pixel, so a 1000 px scroll takes about 156 ms. This works out to 75 ms per inch on any
        // screen density.
        val smoothScroller = object : LinearSmoothScroller(viewBinding.cardPickerContainer.cardsRecyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 75f / displayMetrics.densityDpi
            }
        }

        cardPickerBehavior = BottomSheetBehavior.from(viewBinding.cardPickerContainer.root)
        cardPickerBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Unlike most of the other sheets, fully expanding this one hides the overlay.
                // Dragging shows the overlay and scrolls the card list back to its first item.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        viewBinding.bgBlackout.hideGone()
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        viewBinding.bgBlackout.show()
                        // The target is set again before each start because the same scroller
                        // object is reused on every drag.
                        smoothScroller.targetPosition = 0
                        viewBinding.cardPickerContainer.cardsRecyclerView.layoutManager?.startSmoothScroll(
                            smoothScroller
                        )
                    }
                    BottomSheetBehavior.STATE_HIDDEN ->
                        viewBinding.bgBlackout.hideGone()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        // The peek height is half the screen height in pixels, so a 2400 px tall display gives
        // 1200 px.
        val displayMetrics = this.resources.displayMetrics
        val height = displayMetrics.heightPixels
        cardPickerBehavior?.peekHeight = height / 2
        cardPickerBehavior?.isFitToContents = true
        // The sheet starts hidden, and showCardPicker later opens it half expanded.
        cardPickerBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // Nested scrolling is turned off so that scrolling the card list does not drag the sheet.
        viewBinding.cardPickerContainer.cardsRecyclerView.isNestedScrollingEnabled = false
    }

    private fun initBarCodeBottomSheetDialog() {
        val viewBinding = _binding
        barCodeBehavior = BottomSheetBehavior.from(viewBinding.barCodeContainer.root)

        barCodeBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // The overlay shows while this sheet is expanded or being dragged and goes away once
            // the sheet is hidden. The availability, solve-problem and registration sheets follow
            // the same rule.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_DRAGGING -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_HIDDEN -> viewBinding.bgBlackout.hideGone()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // The density is multiplied before converting to Int. A density of 3 gives 630 px.
        barCodeBehavior?.peekHeight = (Utils.getDensity() * 210).toInt()
        // The sheet starts hidden, and showBarcodeSheet later opens it half expanded.
        barCodeBehavior?.isFitToContents = true
        barCodeBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initAvailabilityBonusInfoDialog() {
        val viewBinding = _binding
        availabilityBonusInfoBehavior = BottomSheetBehavior.from(viewBinding.availabilityBonusesContainer.root)
        availabilityBonusInfoBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_DRAGGING -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_HIDDEN -> viewBinding.bgBlackout.hideGone()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // The height is scaled by screen density, so a density of 3 gives 1050 px. The
        // solve-problem and registration sheets use the same height.
        val peekHeight = (Utils.getDensity() * 350).toInt()
        availabilityBonusInfoBehavior?.peekHeight = peekHeight
        availabilityBonusInfoBehavior?.isFitToContents = true
        availabilityBonusInfoBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initSoonAvailableBonusInfoDialog() {
        val viewBinding = _binding
        // Uses the same per-pixel timing as the card picker's scroller.
        val smoothScroller = object : LinearSmoothScroller(viewBinding.soonAvailableContainer.soonAvailableRecyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 75f / displayMetrics.densityDpi
            }
        }
        soonAvailableBonusInfoBehavior = BottomSheetBehavior.from(viewBinding.soonAvailableContainer.root)
        soonAvailableBonusInfoBehavior?.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // As with the card picker, expanding this sheet hides the overlay, and
                    // dragging scrolls the bonus list back to its first row.
                    BottomSheetBehavior.STATE_EXPANDED -> viewBinding.bgBlackout.hideGone()
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        viewBinding.bgBlackout.show()
                        smoothScroller.targetPosition = 0
                        viewBinding.soonAvailableContainer.soonAvailableRecyclerView.layoutManager?.startSmoothScroll(
                            smoothScroller
                        )
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> viewBinding.bgBlackout.hideGone()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        val displayMetrics = this.resources.displayMetrics
        val height = displayMetrics.heightPixels
        // The peek is half the screen height. showSoonAvailableBonusesBottomSheet lowers it to 250
        // dp when there is nothing to list.
        soonAvailableBonusInfoBehavior?.peekHeight = height / 2
        soonAvailableBonusInfoBehavior?.isFitToContents = true
        soonAvailableBonusInfoBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        viewBinding.soonAvailableContainer.soonAvailableRecyclerView.isNestedScrollingEnabled = false
    }

    private fun initSolveProblemFoundCardDialog() {
        val viewBinding = _binding
        // A plain sheet with the shared overlay rule. showSolveProblemDialog opens it.
        solveProblemBehavior = BottomSheetBehavior.from(viewBinding.solveProblemContainer.root)
        solveProblemBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_DRAGGING -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_HIDDEN -> viewBinding.bgBlackout.hideGone()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        val peekHeight = (Utils.getDensity() * 350).toInt()
        solveProblemBehavior?.peekHeight = peekHeight
        solveProblemBehavior?.isFitToContents = true
        solveProblemBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initBonusCardRegSuccessDialog() {
        val viewBinding = _binding
        // A plain sheet with the shared overlay rule. showBonusCardRegSuccessDialog opens it after
        // a delay.
        regSuccessBehavior = BottomSheetBehavior.from(viewBinding.bonusCardRegSuccessContainer.root)
        regSuccessBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_DRAGGING -> viewBinding.bgBlackout.show()
                    BottomSheetBehavior.STATE_HIDDEN -> viewBinding.bgBlackout.hideGone()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        val peekHeight = (Utils.getDensity() * 350).toInt()
        regSuccessBehavior?.peekHeight = peekHeight
        regSuccessBehavior?.isFitToContents = true
        regSuccessBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Only the tapped tab is highlighted, and only when it differs from the presenter's current
     * filter, so tapping the active tab again leaves all three plain. The presenter hears about
     * the new type last, which lets isFilterChanged still compare against the old filter. Example:
     * with ACCRUAL active, tapping WRITE_OFF styles only writeOffButton.
     */
    private fun applyCardFilter(newType: CardFilterType) {
        _binding.writeOffButton.setTabStyle(newType.isFilterChanged(CardFilterType.WRITE_OFF))
        _binding.accrualsButton.setTabStyle(newType.isFilterChanged(CardFilterType.ACCRUAL))
        _binding.combustionButton.setTabStyle(newType.isFilterChanged(CardFilterType.COMBUSTION))
        presenter.onFilterChanged(newType)
    }

    /**
     * Returns true only when the receiver equals the target and the presenter's filter is
     * something else. With ACCRUAL active, WRITE_OFF.isFilterChanged(WRITE_OFF) is true and
     * ACCRUAL.isFilterChanged(ACCRUAL) is false.
     */
    private fun CardFilterType.isFilterChanged(targetFilterType: CardFilterType): Boolean {
        return presenter.filterType != targetFilterType && this == targetFilterType
    }

    private fun resetFilterButtons() {
        _binding.writeOffButton.setTabStyle(false)
        _binding.accrualsButton.setTabStyle(false)
        _binding.combustionButton.setTabStyle(false)
    }

    private fun showBarcodeSheet(cardNumber: String) {
        // Draws the card number into the sheet's large image view before the sheet opens. The
        // presenter is told only after the sheet's state has been set.
        barCode.showBarcode(cardNumber, _binding.barCodeContainer.barCodeImageView, false)
        _binding.bgBlackout.setOnTouchListener { _, _ ->
            barCodeBehavior?.state =
                BottomSheetBehavior.STATE_HIDDEN
            // Returning false leaves the touch unconsumed. Every sheet's overlay listener follows
            // the same pattern.
            false
        }
        _binding.bgBlackout.show()
        barCodeBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        presenter.onBarcodeShown()
    }

    private fun showAvailabilityBonusInfo() {
        // The presenter is notified first. This sheet opens fully expanded, not half expanded, and
        // both the overlay and its apply button hide it.
        presenter.onCardClicked()

        _binding.bgBlackout.setOnTouchListener { _, _ ->
            availabilityBonusInfoBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        }
        _binding.availabilityBonusesContainer.applyButton.setOnClickListener{
            availabilityBonusInfoBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        _binding.bgBlackout.show()
        availabilityBonusInfoBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showCardPicker() {
        _binding.bgBlackout.setOnTouchListener { _, _ ->
            cardPickerBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        }
        // Besides a tap on the overlay, a click on the card list view itself also hides the
        // picker.
        _binding.cardPickerContainer.cardsRecyclerView.setOnClickListener{
            cardPickerBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        _binding.bgBlackout.show()
        cardPickerBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    override fun enableCardSelecting() {
        // The container and the number text are toggled together so the picker cannot be reached
        // from either one while selecting is disabled.
        _binding.cardNumberContainer.isClickable = true
        _binding.cardNumberTextView.isClickable = true
    }

    override fun disableCardSelecting() {
        _binding.cardNumberContainer.isClickable = false
        _binding.cardNumberTextView.isClickable = false
    }

    private fun setBalanceTextColor(textView: TextView, balance: Int?) {
        // A null or zero balance is drawn gray, and any other value, including a negative one, is
        // drawn black.
        @ColorRes val colorRes: Int = if (balance == null || balance == 0) {
            R.color.gray_ced2d9
        } else R.color.black
        textView.setTextColor(requireContext().getColorFromRes(colorRes))
    }

    private fun setWithdrawTextColor(textView: TextView, withdrawCount: Int?) {
        // A null or zero withdrawal count is drawn gray, and any other value is drawn red.
        @ColorRes val colorRes: Int = if (withdrawCount == null || withdrawCount == 0) {
            R.color.gray_ced2d9
        } else R.color.red
        textView.setTextColor(requireContext().getColorFromRes(colorRes))
    }

    override fun showSoonAvailableBonusesBottomSheet(totalBonuses: List<*>) {
        // The presenter is told on every opening. Only Diffable entries reach the adapter, which
        // is attached each time the sheet opens.
        presenter.trackAddCard()
        _binding.soonAvailableContainer.soonAvailableRecyclerView.adapter = soonAvailableBonusesAdapter.also {
            it.submitList(totalBonuses.filterIsInstance<Diffable<*>>())
        }
        _binding.soonAvailableContainer.soonAvailableTitle.setVisibleIfNotEmpty(totalBonuses)
        _binding.soonAvailableContainer.soonAvailableRecyclerView.setVisibleIfNotEmpty(totalBonuses)
        if (totalBonuses.isEmpty()) {
            // Setting the same layout params again makes the container request a new layout before
            // its peek height shrinks.
            _binding.soonAvailableContainer.root.apply {
                val params = layoutParams
                layoutParams = params
            }
            soonAvailableBonusInfoBehavior?.peekHeight = 250.dpToPx()
        }

        _binding.bgBlackout.setOnTouchListener { _, _ ->
            soonAvailableBonusInfoBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        }
        _binding.soonAvailableContainer.okButton.setOnClickListener {
            soonAvailableBonusInfoBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        _binding.bgBlackout.show()
        // With no bonuses, the title and list are gone and the sheet collapses to the 250 dp peek.
        // Otherwise it opens half expanded.
        soonAvailableBonusInfoBehavior?.state = if (totalBonuses.isEmpty()) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    override fun applyCardData(bonusCard: ProfileGlobal.BonusCard) {
        // Closes the picker and clears all tab styles before the new card's figures are filled in,
        // so no tab stays highlighted from the previous card.
        cardPickerBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        resetFilterButtons()
        if (bonusCard == null) return
        with(_binding) {
            this.cardNumberTextView.text = getString(R.string.my_cards_number, bonusCard.fullNumber)
            // Null figures show as 0 because orZeroInt runs before formatNumberRu.
            this.cardTotalBonusesText.text = bonusCard.balance.orZeroInt().formatNumberRu()
            this.cardWithdrawBonusesText.text = bonusCard.withdrawalCount.orZeroInt().formatNumberRu()
            this.activeBonusesCountText.text = bonusCard.balanceActive.orZeroInt().formatNumberRu()

            setBalanceTextColor(cardTotalBonusesText,bonusCard.balance)
            setWithdrawTextColor(cardWithdrawBonusesText,bonusCard.withdrawalCount)
            setBalanceTextColor(activeBonusesCountText,bonusCard.balanceActive)

            showTotalBonusesInfo.show()
            showWithdrawBonuses.show()

            // The "on registration" text shows when the card is ON_REGISTER or its status equals
            // "on_activation" ignoring case. The small barcode shows in exactly the opposite case,
            // so one of the two is always visible.
            cardOnRegistrationText.setVisibleOrGone(
                bonusCard.isRegistered == CardStatus.ON_REGISTER ||
                        bonusCard.status.equals("on_activation", ignoreCase = true)
            )
            barcodeSmall.setVisibleOrGone(
                !(bonusCard.isRegistered == CardStatus.ON_REGISTER) &&
                        !bonusCard.status.equals("on_activation", true)
            )
            // With null or zero withdrawals the title is the plain one. Otherwise the title
            // includes withdrawalTime.
            this.cardWithdrawBonusesTitle.text =
                if (bonusCard.withdrawalCount.isNullOrZero()) getString(R.string.my_cards_burn_bonuses)
                else getString(R.string.my_cards_burn_bonuses_count, bonusCard.withdrawalTime)
            // Posted to the image view's message queue so that drawing runs after the pending
            // layout pass.
            this.barcodeImageView.post {
                barCode.showBarcode(bonusCard.fullNumber, this.barcodeImageView, true)
            }
        }
    }

    override fun applyCards(cards: List<*>) {
        // Only BonusCardItem entries count as cards. If there are none, the empty view is shown
        // and the adapter keeps its old contents.
        val cardsFound = cards.filterIsInstance<BonusCardItem>()
        if (cardsFound.isEmpty()) {
            showEmptyView()
            return
        }
        with(_binding) {
            // With exactly one card, the picker arrow drawable is removed and the number text is
            // disabled.
            if (cardsFound.size == 1) {
                this.cardNumberTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                this.cardNumberTextView.disable()
            }
        }
        // The whole list, filtered to Diffable entries, goes to the picker adapter, so a not-found
        // row is kept alongside the cards.
        cardsAdapter.submitList(cards.filterIsInstance<Diffable<*>>())
        _binding.cardPickerContainer.cardsRecyclerView.adapter = cardsAdapter
    }

    override fun applyCardHistory(cardHistory: List<*>) {
        // The list is cleared and the adapter told to redraw before the new history is submitted,
        // so the new rows start from an empty list instead of being matched against the old ones.
        transactionsAdapter.submitList(null)
        transactionsAdapter.notifyDataSetChanged()
        transactionsAdapter.submitList(cardHistory.filterIsInstance<Diffable<*>>())
        // The list shows and the empty-history text is hidden when cardHistory has entries. An
        // empty list reverses both.
        _binding.cardHistoryRecycler.setVisibleIfNotEmpty(cardHistory)
        _binding.transactionsEmptyView.setGoneIfNotEmpty(cardHistory)
    }

    override fun cardNotFound() {
        // The coroutine is cancelled with the view's lifecycle. The 500 ms pause lets the
        // picker finish hiding before the solve-problem sheet opens.
        viewLifecycleOwner.lifecycleScope.launch {
            cardPickerBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            delay(500)
            showSolveProblemDialog()
        }
    }

    override fun hideTransactions(transactions: List<*>) {
        // Unlike applyCardHistory, there is no clearing step, so the new rows are diffed against
        // the rows already shown.
        transactionsAdapter.submitList(transactions.filterIsInstance<Diffable<*>>())
    }

    override fun showBonusCardRegSuccessDialog() {
        // Runs on the fragment's lifecycleScope rather than the view's. The block waits until the
        // fragment is started, then waits 2000 ms more before wiring the overlay and the apply
        // button and opening the sheet half expanded.
        lifecycleScope.launchWhenStarted {
            delay(2000L)
            _binding.run {
                bgBlackout.setOnTouchListener { _, _ ->
                    regSuccessBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    false
                }
                bonusCardRegSuccessContainer.applyButton.setOnClickListener {
                    regSuccessBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
                bgBlackout.show()
            }
            regSuccessBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    private fun showSolveProblemDialog() {
        // The overlay simply hides the sheet. The apply button hides it and also opens a fixed
        // registration page in whatever app handles ACTION_VIEW.
        _binding.bgBlackout.setOnTouchListener { _, _ ->
            solveProblemBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        }
        _binding.solveProblemContainer.applyButton.setOnClickListener {
            solveProblemBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://store.example/card-registration"))
            )

        }
        _binding.bgBlackout.show()
        solveProblemBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    override fun setupSolveProblemBottomSheet(phone: String, cardNull: Boolean) {
        // cardNull chooses between the empty and non-empty containers. The phone number is put
        // into both texts, and the second-step text is rendered as HTML.
        val phoneNumber = phone ?: getString(R.string.my_cards_solve_problem_phone_num)
        _binding.solveProblemContainer.emptyContainer.setVisibleOrGone(cardNull)
        _binding.solveProblemContainer.notEmptyContainer.setVisibleOrGone(!cardNull)
        _binding.solveProblemContainer.secondText.setHtmlText(
            getString(R.string.my_cards_solve_problem_item_second, phoneNumber)
        )
        _binding.solveProblemContainer.notEmptyText.text = getString(
            R.string.my_cards_solve_problem_no_cards,
            phoneNumber
        )
    }

    override fun showEmptyView() {
        // Swaps the main scroll content for the empty layout. hideEmptyView reverses only the
        // visibility, so the listeners set here stay attached.
        _binding.parentNestedView.hideGone()
        _binding.emptyMyCardsLayout.root.show()
        // Tapping the empty card placeholder asks the presenter to start adding a card. The "card
        // not found" text opens the solve-problem sheet directly.
        _binding.emptyMyCardsLayout.cardContainer.setOnClickListener {
            presenter.onAddCardClicked()
        }
        _binding.emptyMyCardsLayout.cardNotFoundText.setOnClickListener {
            showSolveProblemDialog()
        }
    }

    override fun hideEmptyView() {
        _binding.parentNestedView.show()
        _binding.emptyMyCardsLayout.root.hideGone()
    }

    override fun showLoading(isFullSize: Boolean) {
        // isFullSize picks which spinner shows. The history and its empty text are hidden, and the
        // three tabs are disabled so the filter cannot change during loading.
        if (isFullSize) {
            _binding.fullSizeProgressMyCards.show()
        } else {
            _binding.progressMyCards.show()
        }
        _binding.cardHistoryRecycler.hideGone()
        _binding.transactionsEmptyView.hideGone()
        _binding.writeOffButton.isEnabled = false
        _binding.accrualsButton.isEnabled = false
        _binding.combustionButton.isEnabled = false
    }

    override fun hideLoading() {
        // Both spinners are hidden whichever one was shown. The empty-history text is left for
        // applyCardHistory to decide.
        _binding.progressMyCards.hideGone()
        _binding.fullSizeProgressMyCards.hideGone()
        _binding.cardHistoryRecycler.show()
        _binding.writeOffButton.isEnabled = true
        _binding.accrualsButton.isEnabled = true
        _binding.combustionButton.isEnabled = true
    }

    override fun showError(error: String) {
        // The binding is captured before launch so the delayed hide works on the same views.
        // launchWhenStarted on the view lifecycle pauses the 3000 ms wait while the view is
        // stopped and cancels it when the view is destroyed.
        val viewBinding = _binding
        viewBinding.warningLayout.show()
        viewBinding.warningContainer.message.text = error
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(3000L)
            viewBinding.warningLayout.hideGone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val myTrace = FirebasePerformance.startTrace("onCreateMyCards")
        // Injection runs before super.onCreate, so everything injected is in place before the base
        // class's creation work starts. The trace covers both steps.
        App.appComponent.getProfileMyCardsBuilder().setFromAddCard(
                fromAddCard
        ).setRouter(router2).build().inject(this)
        super.onCreate(savedInstanceState)
        myTrace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val myTrace = FirebasePerformance.startTrace("onInflateMyCards")
        // The layout is inflated without attaching it to the container, and the trace measures
        // inflation alone.
        binding = FragmentMyCards2Binding.inflate(inflater, container, false)
        val view: View = _binding.root
        myTrace.stop()
        return view
    }

    override fun init() {
        val myTrace = FirebasePerformance.startTrace("initMyCards")
        attachLkIxreNiaHelper(getString(R.string.my_cards_screen_toolbar_title))
        _binding.toolbar.configure(
            getString(R.string.my_cards_screen_toolbar_title),
            backButtonListener = { onBackPressed() }
        )
        // All six sheets are built and set hidden before the click listeners are wired, so each
        // click handler finds its behaviour already assigned.
        initCardPickerBottomSheetDialog()
        initBarCodeBottomSheetDialog()
        initAvailabilityBonusInfoDialog()
        initSoonAvailableBonusInfoDialog()
        initSolveProblemFoundCardDialog()
        initBonusCardRegSuccessDialog()
        initCardHistoryRecycler()
        initClickListeners()
        myTrace.stop()
    }

    override fun onShow() {
        // Highlights exactly the tab that equals the presenter's current filter type, or no tab if
        // none matches.
        _binding.writeOffButton.setTabStyle(presenter.filterType == CardFilterType.WRITE_OFF)
        _binding.accrualsButton.setTabStyle(presenter.filterType == CardFilterType.ACCRUAL)
        _binding.combustionButton.setTabStyle(presenter.filterType == CardFilterType.COMBUSTION)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        // The bar counts as collapsed once the offset's magnitude reaches the total scroll range.
        // With a range of 300, an offset of -300 gives true and -120 gives false. A null layout
        // gives a range of 0, which makes the result always true.
        isAppBarCollapsed = abs(offset) >= (appBarLayout?.totalScrollRange ?: 0)
    }


    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and does nothing.
        when (v?.id) {
            R.id.barcodeSmall -> {
                showBarcodeSheet(presenter.selectedCard?.fullNumber ?: "")
            }

            R.id.cardNumberTextView -> {
                showCardPicker()
            }
            R.id.writeOffButton -> {
                applyCardFilter(CardFilterType.WRITE_OFF)
            }
            R.id.accrualsButton -> {
                applyCardFilter(CardFilterType.ACCRUAL)
            }
            R.id.combustionButton -> {
                applyCardFilter(CardFilterType.COMBUSTION)
            }
            R.id.cardNotFoundText -> {
                showSolveProblemDialog()
            }
            R.id.showWithdrawBonuses -> {
                showAvailabilityBonusInfo()
            }
            R.id.showTotalBonusesInfo -> {
                presenter.showSoonAvailableBonuses()
            }
            R.id.hoffBonusInfoButton -> {
                showHoffBonusInfo()
            }
        }
    }

    private fun showHoffBonusInfo() {
        presenter.openCardRules()
    }

    /**
     * Returns the field's current value. The binder writes the result back into the same field, so
     * the field must already be set when this is called.
     */
    fun providePresenter(): MyCardsPresenter = presenter

    override fun onPageVisit(isTabBarClicked: Boolean) {
        // Notifies the presenter on every visit, whatever the value of isTabBarClicked.
        presenter.onScreenShown()
    }

    override fun onBackPressed(): Boolean {
        // Always returns true, so this fragment consumes the back press and the presenter decides
        // the navigation.
        presenter.onBackPressed()
        return true
    }

    override fun onDestroy() {
        // The presenter is notified before the base class runs its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super makes any later _binding access throw.
        binding = null
    }

    companion object {
        private const val ARG_FROM_ADD_CARD = "ARG_FROM_ADD_CARD"

        /**
         * Stores the flag under ARG_FROM_ADD_CARD, which fromAddCard reads lazily and onCreate
         * passes to the injection builder.
         */
        fun newInstance(fromAddCard: Boolean): MyCardsFragment {
            return MyCardsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FROM_ADD_CARD, fromAddCard)
                }
            }
        }
    }
}
