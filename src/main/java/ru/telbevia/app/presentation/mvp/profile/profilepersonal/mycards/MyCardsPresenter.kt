/*
 * Drives a screen that lists the user's bonus cards and shows the transaction history of the
 * selected card. Once the first view attaches, each event from the interactor's flow rebuilds the
 * card list from the profile's card data, and the first card is selected; an active card then
 * starts a history load on the IO dispatcher. History is fetched page by page with the current
 * filter, mapped to list items and pushed to the view on the main dispatcher, and a load-more
 * footer is added or left out according to the page size and the total count. The first-page load,
 * loadMore and trimCardItems share the paging state and cardItems, and every new first-page load
 * resets that paging state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards

import com.github.terrakok.cicerone.Router
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.mappers.bonus_card.TransactionMapper
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.BonusCardItem
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.CardNotFoundItem
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.LoadMoreItem
import ru.telbevia.app.presentation.bonuscard.adapterdelegates.SoonAvailableBonusesItem
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.model.CardFilterType
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Loader
import ru.telbevia.app.presentation.utills.extension.addToArrayList
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.CardStatus
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@InjectViewState
class MyCardsPresenter(
    private val router: Router,
    private val interactor: BonusCardInteractor,
    private val errorHandler: UiErrorHandler,
    private val profileGlobal: ProfileGlobal,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val fromAddCard: Boolean?,
    private val transactionMapper: TransactionMapper,
    private val dispatchers: DispatcherProvider,
    private val screens: Screens
) : BasePresenter<MyCardsView>() {

    /**
     * One-based page index sent to getCardHistory; loadMore increments it before each request.
     */
    private var currentPage = 1
    /**
     * Set once a page returns fewer than VISIBLE_COUNT entries; after that, loadMore stops
     * requesting.
     */
    private var allLoaded = false
    /**
     * Passed to showLoading so the view can tell the first history load from later ones; cleared
     * after the first load finishes.
     */
    private var initialLoad = true
    /**
     * Kept so that a new first-page load can cancel a pending page request before that request
     * appends to a different card or filter.
     */
    private var loadMoreJob: Job? = null

    var selectedCard: ProfileGlobal.BonusCard? = null
        private set
    /**
     * History as shown: mapped transactions, possibly followed by one LoadMoreItem or Loader.
     */
    private var cardItems: List<Diffable<*>> = emptyList()
    /**
     * Card selector entries, followed by a CardNotFoundItem.
     */
    private var listItems: List<Diffable<*>> = emptyList()
    var filterType: CardFilterType = CardFilterType.ALL
        private set

    // Appends the load-more footer depending on the page size and the total count of transactions
    private fun updateFooter(size: Int, totalQuantity: Int?) {
        if (cardItems.isNotEmpty()) {
            // A full page may have more behind it. With 5 items and a total of 12, the footer gets
            // showMore = true. With 10 items and a total of 10, it gets showMore = false. If the
            // list is longer than the total, the method returns without a footer. A null total
            // assumes more.
            if (size == VISIBLE_COUNT) {
                totalQuantity?.let {
                    cardItems = when {
                        cardItems.size < it -> cardItems + LoadMoreItem(showMore = true)
                        cardItems.size == it -> cardItems + LoadMoreItem(showMore = false)
                        else -> return
                    }
                } ?: run { cardItems = cardItems + LoadMoreItem(showMore = true) }
            }

            // A short page after earlier pages closes the list. For example, 5 + 3 = 8 items gets
            // showMore = false, while a short first page of 3 gets no footer.
            if (size < VISIBLE_COUNT && cardItems.size > VISIBLE_COUNT) {
                cardItems = cardItems + LoadMoreItem(showMore = false)
            }
        }
    }

    /**
     * Every selection resets the filter to ALL. Only ACTIVE cards load history; any other card
     * just hides the loading state. Card data is applied even when no history is loaded.
     */
    private fun onCardSelected(card: ProfileGlobal.BonusCard?) {
        filterType = CardFilterType.ALL
        if (card?.isRegistered == CardStatus.ACTIVE) {
            loadCardHistory(card)
        } else {
            viewState.hideLoading()
        }

        if (card != null) viewState.applyCardData(card)
    }

    private fun resetPaging() {
        currentPage = 1
        allLoaded = false
    }

    /**
     * Always restarts from page 1 and replaces cardItems, rather than appending to them.
     */
    private fun loadCardHistory(card: ProfileGlobal.BonusCard?) {
        resetPaging()
        loadMoreJob?.cancel()

        // A failure hides the loading state and sends the error through errorHandler on the main
        // thread.
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            presenterScope.launch(Dispatchers.Main) {
                viewState.hideLoading()
                errorHandler.handleError(ex, { viewState.showError(it) })
            }
        }

        presenterScope.launch(exceptionHandler + Dispatchers.IO) {
            // Uses launch rather than withContext, so the request goes ahead without waiting for
            // these view calls.
            launch(dispatchers.main) {
                viewState.showLoading(initialLoad)
                viewState.disableCardSelecting()
            }

            // A null card or a null number sends an empty card number.
            val cardNumber = card?.fullNumber.orEmpty()
            val filter = buildFilterParam()
            val response = interactor.getCardHistory(filter, cardNumber, currentPage)

            launch(dispatchers.main) {
                viewState.hideLoading()
            }

            val items = transactionMapper.mapToTransactionItems(response)

            withContext(dispatchers.main) {
                cardItems = items
                updateFooter(response.cardHistory.size, response.totalQuantity)
                viewState.applyCardHistory(cardItems)
            }

            if (response.cardHistory.size < VISIBLE_COUNT) allLoaded = true

            // Card switching is enabled again only when the profile has more than one card; with a
            // single card it stays disabled after disableCardSelecting.
            if ((profileGlobal.cardData?.size ?: 0) > 1) {
                withContext(dispatchers.main) {
                    viewState.enableCardSelecting()
                }
            }

            // Tracked after each successful load; ALL sends no event.
            trackFilterChange(filterType)

            if (initialLoad) {
                initialLoad = false
            }
        }
    }


    /**
     * Each filter and its R_ counterpart map to the same query. For example, ACCRUAL and R_ACCRUAL
     * both send the two values joined with joinToString's default ", " separator.
     */
    private fun buildFilterParam(): String {
        return when (filterType) {
            CardFilterType.ALL -> CardFilterType.ALL.value
            CardFilterType.ACCRUAL, CardFilterType.R_ACCRUAL ->
                listOf(
                    CardFilterType.ACCRUAL.value,
                    CardFilterType.R_ACCRUAL.value
                ).joinToString()

            CardFilterType.WRITE_OFF, CardFilterType.R_WRITE_OFF ->
                listOf(
                    CardFilterType.WRITE_OFF.value,
                    CardFilterType.R_WRITE_OFF.value
                ).joinToString()

            CardFilterType.COMBUSTION -> CardFilterType.COMBUSTION.value
        }
    }

    /**
     * The id comes from the numeric card number; a missing or non-numeric number gets a random id,
     * which changes on every rebuild.
     */
    private fun mapToBonusCardItems(cards: List<ProfileGlobal.BonusCard>?): List<BonusCardItem> =
        cards?.map {
            BonusCardItem(
                id = it.fullNumber?.toLongOrNull() ?: Random.nextLong(),
                card = it,
                isChecked = false
            )
        }.orEmpty()

    /**
     * When cards exist, the first card item is copied as checked and passed to updateSelectedCard,
     * which loads its history. After adding a card, the success dialog is shown and onCardSelected
     * runs for selectedCard. The bottom sheet gets the saved card number and whether the card list
     * is empty.
     */
    private fun refreshCards(fromAddCard: Boolean) {
        if (!profileGlobal.cardData.isNullOrEmpty()) {
            viewState.hideEmptyView()
            listItems.filterIsInstance<BonusCardItem>().firstOrNull()
                ?.copy(isChecked = true)
                ?.let { updateSelectedCard(it) }

            if (fromAddCard) {
                viewState.showBonusCardRegSuccessDialog()
                onCardSelected(selectedCard)
            }
        } else {
            viewState.hideLoading()
            viewState.showEmptyView()
        }

        viewState.setupSolveProblemBottomSheet(
            prefs.cardNumberForXhoff.orEmpty(),
            profileGlobal.cardData.isNullOrEmpty()
        )
    }

    // Replaces the trailing footer with a loader
    private fun addLoader() {
        val loaderId = Random.nextLong()
        // loadMore later removes this Loader only if it is still the last item.
        cardItems = cardItems.dropLast(1) + Loader(loaderId)
        viewState.applyCardHistory(cardItems)
    }

    private fun trackFilterChange(type: CardFilterType) = when (type) {
        CardFilterType.ACCRUAL, CardFilterType.R_ACCRUAL -> analytics.trackAccrualFilter()
        CardFilterType.WRITE_OFF, CardFilterType.R_WRITE_OFF -> analytics.trackWriteOffFilter()
        CardFilterType.COMBUSTION -> analytics.trackCombustionFilter()
        else -> Unit
    }

    fun onScreenShown() {
        analytics.trackPageView(PageType.MyBonusCards, true)
    }

    /**
     * Without a confirmed phone, the user is sent to phone confirmation instead of search; the
     * click is tracked in both cases.
     */
    fun onAddCardClicked() {
        if (profileGlobal.phoneConfirm) {
            router.navigateTo(screens.toSearchScreen(SelectorMethods.MY_CARDS))
        } else {
            router.navigateTo(screens.toPhoneConfirmationScreen())
        }

        analytics.trackAddCardButtonClick()
    }

    // Collapses the history to the first items and appends the load-more footer
    fun trimCardItems() {
        // Only runs when more than VISIBLE_COUNT items are shown. resetPaging afterwards means the
        // next loadMore asks for page 2 again.
        if (cardItems.size > VISIBLE_COUNT) {
            cardItems = cardItems.dropLast(cardItems.size - 5)
            cardItems.addToArrayList(LoadMoreItem(showMore = true))
        }

        viewState.hideTransactions(cardItems)
        resetPaging()
    }

    /**
     * The Loader is shown before the allLoaded check. The page number is incremented before the
     * request, and errors go through errorHandler.
     */
    fun loadMore() {
        addLoader()
        if (allLoaded) return
        currentPage++

        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            presenterScope.launch(Dispatchers.Main) {
                errorHandler.handleError(ex, { viewState.showError(it) })
            }
        }

        loadMoreJob = presenterScope.launch(exceptionHandler + Dispatchers.IO) {
            val filter = buildFilterParam()
            val response =
                interactor.getCardHistory(filter, selectedCard?.fullNumber.orEmpty(), currentPage)
            val newItems = transactionMapper.mapToTransactionItems(response)

            withContext(dispatchers.main) {
                // Removes the Loader and appends the new page, then recomputes the footer from
                // this page's size and the total.
                if (cardItems.lastOrNull() is Loader) {
                    cardItems = cardItems.dropLast(1)
                }
                cardItems = cardItems + newItems

                updateFooter(response.cardHistory.size, response.totalQuantity)
                viewState.applyCardHistory(cardItems)
            }

            if (response.cardHistory.size < VISIBLE_COUNT) allLoaded = true
            analytics.trackLoadMoreHistory()
        }
    }

    fun showCardsList() = viewState.cardNotFound()

    /**
     * Items are matched by numeric id: the item whose id matches is replaced by the given item,
     * other card items are unchecked, and non-card items stay as they are. Each id must be a
     * Number for the cast to succeed.
     */
    fun updateSelectedCard(card: BonusCardItem) {
        selectedCard = card.card

        listItems = listItems.map {
            when {
                (it.id as Number).toLong() == card.id -> card
                it is BonusCardItem -> it.copy(isChecked = false)
                else -> it
            }
        }

        viewState.applyCards(listItems)
        onCardSelected(card.card)
    }

    fun onFilterChanged(newType: CardFilterType) {
        // Picking the active filter again toggles back to ALL, so WRITE_OFF followed by WRITE_OFF
        // gives ALL. loadCardHistory is called directly, so the filter chosen here is kept instead
        // of being reset.
        filterType = if (filterType == newType) CardFilterType.ALL else newType
        loadCardHistory(selectedCard)
    }

    override fun onBackPressed() {
        router.backTo(screens.toCouponsScreen())
    }

    override fun onDestroy() {
        resetPaging()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The flow is collected for the presenter's lifetime; each event is cast to Throwable? and
     * handled as an optional error.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            interactor.getEventsFlow().collect { collectCards(it as Throwable?) }
        }
    }

    private fun collectCards(cardError: Throwable?) {
        // Highest balance first, so refreshCards selects the card with the largest balance.
        val sortedCards = profileGlobal.cardData?.sortedByDescending { it.balance }
        listItems = mapToBonusCardItems(sortedCards)
        listItems.addToArrayList(CardNotFoundItem())
        refreshCards(fromAddCard.isTrue())
        cardError?.let { errorHandler.handleError(it, { msg -> viewState.showError(msg) }) }
    }

    fun showSoonAvailableBonuses() {
        // Every item gets the same id of -1.
        val soonAvailableBonusesItems = selectedCard?.soonAvailableBonuses.orEmpty().map {
            SoonAvailableBonusesItem(
                id = -1L,
                bonusesItem = it
            )
        }
        viewState.showSoonAvailableBonusesBottomSheet(soonAvailableBonusesItems)
    }

    fun openCardRules() {
        router.navigateTo(screens.toBonusMoreInfoScreen())
    }

    fun onBarcodeShown() {
        analytics.trackBarcodeShown()
        analytics.trackPageView(PageType.CardBarcode, false)
    }

    fun onCardClicked() {
        analytics.trackCardClick()
    }

    fun trackAddCard() {
        analytics.trackAddCard()
    }

    companion object {
        /**
         * Page size: a page with fewer entries than this marks the history as fully loaded.
         */
        private const val VISIBLE_COUNT = 5
    }
}
