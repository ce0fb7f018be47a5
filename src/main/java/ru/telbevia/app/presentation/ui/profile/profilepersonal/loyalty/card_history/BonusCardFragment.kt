/*
 * Shows a loyalty bonus card screen with a header (card number, balance, upcoming accrual and
 * expiration), a filterable, paged list of bonus operations, and two bottom sheets for the barcode
 * and upcoming-event details. Most user input is sent to BonusCardViewModel as a BonusCardEvent.
 * The fragment redraws itself from each BonusCardState the view model publishes and carries out
 * one-off BonusCardAction values such as navigation, toasts and opening sheets. Injection happens
 * in onCreate. The view is wired in onViewReady, and the initial load is requested last. The
 * binding and both sheet behaviors exist only while the view exists and are cleared in
 * onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentBonusCardBinding
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.BlockFilterOperationType
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.LoadMoreItem
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Loader
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.delegates.OperationItemDelegate
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.delegates.OperationItemMapper
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.delegates.OperationsEmptyItem
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.OperationItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardContract.BonusCardAction
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardContract.BonusCardEvent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardContract.BonusCardState
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardViewModel
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.utils.BonusCardFormatUtils
import ru.telbevia.app.presentation.utills.BarcodeClass
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.showLongToast
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.FilterOperationType
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

class BonusCardFragment : BaseFragment() {

    companion object {

        /**
         * The flag is stored under "ARG_FROM_ADD_CARD", and fromAddCard reads the same literal
         * key, so the two must be changed together.
         */
        fun newInstance(fromAddCard: Boolean) = BonusCardFragment().apply {
            arguments = Bundle().apply {
                putBoolean("ARG_FROM_ADD_CARD", fromAddCard)
            }
        }
    }

    @Inject
    lateinit var screens: Screens

    /**
     * Used by the viewModels delegate on first access to viewModel, so it must already be injected
     * by then; onCreate does this before anything touches viewModel.
     */
    @Inject
    lateinit var factory: BonusCardViewModel.BonusCardViewModelFactory.Factory

    /**
     * Kept nullable so the view hierarchy can be released in onDestroyView; getBinding fails if it
     * is called outside the view's lifetime.
     */
    private var binding: FragmentBonusCardBinding? = null

    private val viewModel: BonusCardViewModel by viewModels {
        factory.createFactory()
    }

    private val barCode by uiLazy { BarcodeClass() }

    /**
     * Read in onCreate before super.onCreate so the injected component gets the flag; a missing
     * argument bundle or key yields false.
     */
    private val fromAddCard by uiLazy {
        arguments?.getBoolean("ARG_FROM_ADD_CARD").orFalse()
    }

    /**
     * Built once per fragment instance and reused across view recreations. Each delegate renders
     * one row type, and filter chip and load-more clicks become view model events. The hide-others
     * callback is a no-op.
     */
    private val operationsAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            BlockFilterOperationType.createDelegate(
                onAccrualClicked = { viewModel.obtainEvent(BonusCardEvent.OnAccrualFilterClicked) },
                onWriteOffClicked = { viewModel.obtainEvent(BonusCardEvent.OnWriteOffFilterClicked) },
                onExpirationClicked = { viewModel.obtainEvent(BonusCardEvent.OnExpirationFilterClicked) }
            ),
            OperationItemDelegate.createDelegate(),
            LoadMoreItem.createDelegate(
                loadMoreClickListener = { viewModel.obtainEvent(BonusCardEvent.LoadMoreOperations) },
                hideOtherClickListener = {}
            ),
            Loader.createDelegate(),
            OperationsEmptyItem.createDelegate()
        )
    }

    /**
     * Set in the init bottom sheet methods and nulled in onDestroyView; the safe calls below
     * become no-ops once the view is gone.
     */
    private var barCodeBehavior: BottomSheetBehavior<View>? = null
    private var upcomingEventsBehavior: BottomSheetBehavior<View>? = null

    /**
     * Always consumes the back press; the screen only closes when the view model answers with
     * NavigateBack.
     */
    override fun onBackPressed(): Boolean {
        viewModel.obtainEvent(BonusCardEvent.OnBackPressed)
        return true
    }

    /**
     * Injection runs before super.onCreate, and the trace covers only injection plus the base
     * class setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace: Trace = FirebasePerformance.startTrace("onCreateBonusCard")
        App.appComponent.getProfileMyCardsBuilder()
            .setFromAddCard(fromAddCard)
            .setRouter(router2)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This trace covers only binding inflation.
        val trace: Trace = FirebasePerformance.startTrace("onInflateBonusCard")
        binding = FragmentBonusCardBinding.inflate(inflater, container, false)
        val root = getBinding().root
        trace.stop()
        return root
    }

    /**
     * Subscriptions, listeners, sheets and the adapter are set up before LoadInitialData is sent,
     * so states caused by that request find the recycler and both behaviors ready.
     */
    override fun onViewReady() {
        val trace: Trace = FirebasePerformance.startTrace("initBonusCard")
        subscribeFlow()
        initClickListeners()
        attachLkIxreNiaHelper(getString(R.string.my_cards_screen_toolbar_title))
        getBinding().run {
            toolbar.title = getString(R.string.my_cards_screen_toolbar_title)
            toolbar.setNavigationOnClickListener {
                viewModel.obtainEvent(BonusCardEvent.OnBackPressed)
            }
            // Removing the animator means list resubmissions, for example on a filter change,
            // appear without change animations.
            historyRecycler.itemAnimator = null

            initBarCodeBottomSheet()
            initUpcomingEventsBottomSheet()
            initOperationsList()

            viewModel.obtainEvent(BonusCardEvent.LoadInitialData)
        }
        trace.stop()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        viewModel.obtainEvent(BonusCardEvent.OnPageVisit)
    }

    /**
     * Only view-bound objects are dropped; the lazily built adapter and view model stay with the
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        barCodeBehavior = null
        upcomingEventsBehavior = null
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * Both flows are collected against viewLifecycleOwner, so rendering stops with the view and
     * restarts with a new one.
     */
    private fun subscribeFlow() = with(viewModel) {
        stateFlow.collectOnLifecycle(viewLifecycleOwner) { renderState(it) }
        events.collectOnLifecycle(viewLifecycleOwner) { handleAction(it) }
    }

    /**
     * A null state is logged and ignored; the progress overlay uses invisible rather than gone, so
     * the layout does not shift while loading.
     */
    private fun renderState(state: BonusCardState?) {
        Timber.tag("BONUS_CARD_FRAGMENT").d("renderState: $state")
        state ?: return
        getBinding().fullSizeProgress.setVisibleOrInvisible(state.isLoading)
        renderHeader(state.headerState)
        renderOperations(state.operationsState)
    }

    /**
     * A null card number leaves the previously shown number in place.
     */
    private fun renderHeader(state: BonusCardState.HeaderState) {
        val binding = getBinding()
        state.cardNumber?.let {
            binding.cardNumber.text = BonusCardFormatUtils.formatCardNumber(it)
        }

        binding.nextEvents.run {
            // The block is shown when either amount is non-zero; for example, accrual 0 and
            // expiration 150 show the container and the expiration row, while the accrual row is
            // gone.
            nextEventsContainer.setVisibleOrGone(
                !state.accrualSoon.amount.isNullOrZero() ||
                    !state.expirationSoon.amount.isNullOrZero()
            )
            accrualContainer.setVisibleOrGone(!state.accrualSoon.amount.isNullOrZero())
            expirationContainer.setVisibleOrGone(!state.expirationSoon.amount.isNullOrZero())
        }
        binding.bonusBalance.text =
            BonusCardFormatUtils.formatAmount(state.availableBonuses)

        // The texts are filled in even when their rows are hidden, so a later visibility change
        // needs no re-render.
        binding.nextEvents.run {
            accrualBonusValue.text = getString(
                R.string.bonus_card_accrual_in_future,
                BonusCardFormatUtils.formatAmount(state.accrualSoon.amount)
            )
            accrualBonusLabel.text = state.accrualSoon.description
            expirationBonusValue.text = getString(
                R.string.bonus_card_expiration_in_future,
                BonusCardFormatUtils.formatAmount(state.expirationSoon.amount)
            )
            expirationBonusLabel.text = state.expirationSoon.description
        }
    }

    /**
     * Row order is always the filter block first, then either a single empty row or the
     * operations, followed optionally by a loader or a load-more row. For example, 10 operations
     * with isLoadingMore false and hasMoreOperations true give 12 rows: filter, 10 operations,
     * load-more.
     */
    private fun renderOperations(state: BonusCardState.OperationsState) {
        val filter = BlockFilterOperationType(
            title = state.operationsFilterTitle,
            isAccrualChipSelected = state.filter == FilterOperationType.ACCRUAL,
            isWriteOffChipSelected = state.filter == FilterOperationType.WRITE_OFF,
            isExpirationChipSelected = state.filter == FilterOperationType.EXPIRATION
        )
        // Elements of state.operations that are not OperationItem are dropped before mapping to
        // list rows.
        val operations = with(OperationItemMapper) { state.operations.filterIsInstance<OperationItem>().toDelegates(requireContext().applicationContext) }
        val items = mutableListOf<Any>()
        items.add(filter)
        if (operations.isEmpty()) {
            items.add(OperationsEmptyItem())
        } else {
            items.addAll(operations)
            // A running load takes priority, so the loader replaces the load-more button instead
            // of appearing next to it.
            when {
                state.isLoadingMore -> items.add(Loader())
                state.hasMoreOperations -> items.add(LoadMoreItem(showMore = true))
            }
        }
        // Only rows implementing Diffable reach the adapter, which compares them with the previous
        // list.
        operationsAdapter.submitList(items.filterIsInstance<Diffable<*>>())
    }

    private fun handleAction(action: BonusCardAction?) {
        action ?: return
        when (action) {
            // A null action is ignored; the bonus info screen is opened directly through router2
            // using the injected screens.
            BonusCardAction.NavigateBack -> navigateBack()
            is BonusCardAction.ErrorAction -> showError(action)
            BonusCardAction.UpcomingEventsMoreInfo -> showUpcomingEvents()
            is BonusCardAction.ShowBarcode -> showBarcode(action.cardNumber)
            BonusCardAction.ShowHoffBonusMoreInfo -> router2.navigateTo(screens.toBonusMoreInfoScreen())
        }
    }

    /**
     * The decoration is added each time a new view is created, and the same adapter is attached
     * again.
     */
    private fun initOperationsList() {
        getBinding().historyRecycler.run {
            adapter = operationsAdapter
            addItemDecoration(
                BonusCardItemDecoration(requireContext(), R.drawable.divider_item_color)
            )
        }
    }

    /**
     * The clicks only report events; sheets open later, when the view model replies with a
     * matching action.
     */
    private fun initClickListeners() = with(getBinding()) {
        barcodeButton.setOnClickListener {
            viewModel.obtainEvent(BonusCardEvent.OnBarcodeClick)
        }
        nextEvents.hoffBonusInfoButton.setOnClickListener {
            viewModel.obtainEvent(BonusCardEvent.OnMoreInfoClicked)
        }
        nextEvents.infoButton.setOnClickListener {
            viewModel.obtainEvent(BonusCardEvent.OnUpcomingEventsInfoClicked)
        }
    }

    /**
     * The callback shows the dimming overlay while the sheet is dragged or expanded and hides it
     * once the sheet is hidden; other states leave it as it is.
     */
    private fun initBarCodeBottomSheet() = with(getBinding()) {
        barCodeBehavior = BottomSheetBehavior.from(barCodeContainer.root)
        barCodeBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_EXPANDED -> bgBlackout.show()
                    BottomSheetBehavior.STATE_HIDDEN -> bgBlackout.hideGone()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // The dp size is multiplied by the density, and the result is truncated to whole pixels.
        // For example, at density 2.75 this gives about 577 px.
        barCodeBehavior?.peekHeight = (210 * Utils.getDensity()).toInt()
        // The sheet starts hidden and only opens through showBarcode.
        barCodeBehavior?.isFitToContents = true
        barCodeBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Same setup as the barcode sheet; both sheets share bgBlackout, so hiding either one hides
     * the overlay.
     */
    private fun initUpcomingEventsBottomSheet() = with(getBinding()) {
        upcomingEventsBehavior = BottomSheetBehavior.from(
            upcomingEventMoreInfoContainer.root
        )
        upcomingEventsBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_EXPANDED -> bgBlackout.show()
                    BottomSheetBehavior.STATE_HIDDEN -> bgBlackout.hideGone()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Same conversion as above: at density 2.75 this gives about 962 px.
        upcomingEventsBehavior?.peekHeight = (350 * Utils.getDensity()).toInt()
        upcomingEventsBehavior?.isFitToContents = true
        upcomingEventsBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    @Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER")
    @SuppressLint("ClickableViewAccessibility")
    private fun showBarcode(cardNumber: String) = with(getBinding()) {
        // Draws the barcode for the given number into the sheet's image view before the sheet is
        // revealed.
        barCode.showBarcode(
            cardNumber,
            barCodeContainer.barCodeImageView,
            false
        )
        // Any touch on the overlay hides the sheet; returning false leaves the touch unconsumed.
        bgBlackout.setOnTouchListener { v, event ->
            barCodeBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        }
        // The overlay is shown explicitly because the callback above only shows it for dragging
        // and expanded states.
        bgBlackout.show()
        barCodeBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    @Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER")
    @SuppressLint("ClickableViewAccessibility")
    private fun showUpcomingEvents() = with(getBinding()) {
        // Replaces the overlay's touch listener, so the overlay always closes whichever sheet was
        // opened last.
        bgBlackout.setOnTouchListener { v, event ->
            upcomingEventsBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            false
        }
        // The apply button closes the sheet without notifying the view model.
        upcomingEventMoreInfoContainer.applyButton.setOnClickListener {
            upcomingEventsBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        bgBlackout.show()
        upcomingEventsBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Closing goes through router2, the router passed into the injected component.
     */
    private fun navigateBack() = router2.exit()

    /**
     * Error actions are shown only as a long toast with the message text.
     */
    private fun showError(action: BonusCardAction.ErrorAction) = showLongToast(action.message)
}
