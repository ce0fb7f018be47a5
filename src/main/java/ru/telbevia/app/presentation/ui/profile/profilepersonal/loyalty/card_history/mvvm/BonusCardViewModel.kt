/*
 * Presents a loyalty card's bonus operation history in pages of ten, filtered by operation type,
 * and turns UI events into state updates, analytics calls and one-off actions. Filter events first
 * reset the paging fields through applyFilter, then call loadNextPage. loadMoreOperations only
 * sets a loading flag before making the same call. loadNextPage keeps one coroutine in loadJob,
 * fetches a page on the IO dispatcher, appends it to the accumulated history and rebuilds the
 * header and operations state from the response. Failures go to a coroutine exception handler that
 * clears the loading flags and dispatches an error action.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.card_history.CardHistoryUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardContract.BonusCardAction
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardContract.BonusCardEvent
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm.BonusCardContract.BonusCardState
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.FilterOperationType
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.OperationItem
import timber.log.Timber

/**
 * ViewModel для экрана истории карты лояльности.
 *
 * Управляет состоянием загрузки истории операций,
 * пагинацией и фильтрацией операций по типам.
 *
 * @property cardHistoryUseCase Use case для работы с историей карты
 * @property resourceManager Менеджер ресурсов для локализации строк
 * @property errorHandler Обработчик ошибок UI
 * @property analytics Клиент аналитики
 */
class BonusCardViewModel(
    private val cardHistoryUseCase: CardHistoryUseCase,
    private val resourceManager: ResourceManager,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
) : BaseFlowViewModel<BonusCardState, BonusCardAction, BonusCardEvent>(
    initialState = BonusCardState(),
) {

    /**
     * Number of operations already received for the current filter. It is sent as the request
     * offset and only advances after a page has been applied, so a failed load leaves it
     * unchanged.
     */
    private var offset = 0
    /**
     * Total reported by the server's pagination for the last loaded page; used only to decide
     * whether another page exists.
     */
    private var totalCount = 0
    /**
     * Filter used for requests. It can differ from the state's filter until a page load writes it
     * into the state, and applyFilter toggles against that state value, not this field.
     */
    private var filter = FilterOperationType.ALL
    /**
     * Operations accumulated across pages for the current filter; each page is appended, and
     * applyFilter empties it.
     */
    private var history = listOf<OperationItem>()
    /**
     * True only when the last page was full and more items remain; published as hasMoreOperations.
     */
    private var canLoadMore = false
    /**
     * Coroutine of the load in progress. loadNextPage cancels it before starting another, and
     * loadMoreOperations does nothing while it is active.
     */
    private var loadJob: Job? = null

    override fun obtainEvent(event: BonusCardEvent) {
        Timber.tag(TAG).d("obtainEvent: $event")
        when (event) {
            is BonusCardEvent.LoadInitialData -> {
                // Given ALL, applyFilter yields ALL whatever the current filter is, so initial
                // loading restarts from the first unfiltered page.
                applyFilter(FilterOperationType.ALL)
                loadNextPage()
            }

            is BonusCardEvent.LoadMoreOperations -> loadMoreOperations()

            is BonusCardEvent.OnAccrualFilterClicked -> {
                // Filter clicks restart paging from offset zero and cancel any running load.
                // Clicking the filter already shown in the state switches back to ALL.
                applyFilter(FilterOperationType.ACCRUAL)
                loadNextPage()
            }

            is BonusCardEvent.OnWriteOffFilterClicked -> {
                applyFilter(FilterOperationType.WRITE_OFF)
                loadNextPage()
            }

            is BonusCardEvent.OnExpirationFilterClicked -> {
                applyFilter(FilterOperationType.EXPIRATION)
                loadNextPage()
            }

            is BonusCardEvent.OnMoreInfoClicked -> {
                analytics.trackProfileErrorShown()
                dispatchAction(BonusCardAction.ShowHoffBonusMoreInfo)
            }

            is BonusCardEvent.OnUpcomingEventsInfoClicked -> {
                dispatchAction(BonusCardAction.UpcomingEventsMoreInfo)
            }

            is BonusCardEvent.OnBackPressed -> {
                dispatchAction(BonusCardAction.NavigateBack)
            }

            is BonusCardEvent.OnBarcodeClick -> {
                // The barcode is shown only once a loaded header has supplied a card number; the
                // two analytics calls after the check run even when it is null.
                val cardNumber = currentState?.headerState?.cardNumber
                if (cardNumber != null) {
                    analytics.trackBarcodeShown()
                    dispatchAction(BonusCardAction.ShowBarcode(cardNumber))
                }
                analytics.trackQuizClosed()
                analytics.trackPageView(PageType.CardBarcode,false)
            }

            is BonusCardEvent.OnPageVisit -> trackPageVisit()

            else -> Unit
        }
    }

    /**
     * Логирует визит на страницу.
     */
    fun trackPageVisit() {
        analytics.trackPageView(PageType.MyBonusCards,true)
    }

    /**
     * Применяет фильтр к списку операций.
     *
     * При повторном нажатии на уже активный фильтр он сбрасывается.
     */
    private fun applyFilter(selectedFilter: FilterOperationType) {
        // Compares with the filter in the state, i.e. that of the last applied page. Example: the
        // state shows ACCRUAL and ACCRUAL is clicked again, so the filter becomes ALL; clicking
        // WRITE_OFF instead gives WRITE_OFF.
        filter = if (selectedFilter == currentState?.operationsState?.filter) {
            FilterOperationType.ALL
        } else {
            selectedFilter
        }
        // Resetting both makes the next loadNextPage request offset 0 and build a new list instead
        // of appending to the old filter's items.
        offset = 0
        history = emptyList()
    }

    /**
     * Загружает следующую страницу операций.
     *
     * Обновляет UI с индикацией загрузки, отправляет запрос на сервер,
     * обновляет состояние с новыми данными.
     */
    private fun loadMoreOperations() {
        // This can fire repeatedly while scrolling. Returning while a load runs avoids a second
        // request for the same offset, since loadNextPage would cancel the running one.
        if (loadJob?.isActive == true) return
        // The loading-more flag is raised in its own coroutine; a successful page or the error
        // handler lowers it.
        viewModelScope.launch {
            updateState { it.run {
                copy(
                    operationsState = operationsState.copy(isLoadingMore = true)
                )
            } }
        }
        loadNextPage()
    }

    /**
     * Загружает данные в выбранном фильтре и обновляет состояние.
     *
     * При ошибке отправляет действие отображения ошибки.
     */
    private fun loadNextPage() {

        // Load failures reach this handler from the load coroutine. It switches to Main to clear
        // both loading flags, then sends the error to either the snackbar action or the BFF error
        // action.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(Dispatchers.Main) {
                updateState { it.run {
                    copy(
                        isLoading = false,
                        operationsState = operationsState.copy(isLoadingMore = false),
                    )
                } }
                errorHandler.handleError(
                    throwable,
                    onError = {
                        dispatchAction(BonusCardAction.ErrorAction.ShowError(message = it))
                    },
                    onBffError = {
                        dispatchAction(BonusCardAction.ErrorAction.ShowBffError(message = it.message))
                    }
                )
            }
        }

        // Cancelling first leaves only the newest request running. For example, a filter click
        // during a page load replaces that load.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(exceptionHandler) {
            updateState { it.run { copy(
                operationsState = operationsState.copy(
                    filter = operationsState.filter
                )
            ) } }

            // Filter and offset are read once when the coroutine starts, so the request uses the
            // values applyFilter set just before.
            val requestFilter = filter
            val requestOffset = offset
            val response = withContext(Dispatchers.IO) {
                cardHistoryUseCase(
                    operationType = requestFilter,
                    limit = PAGE_SIZE,
                    offset = requestOffset,
                )
            }
            val data = response.data

            totalCount = data.pagination.total
            // Example: at offset 0 a page of 10 with total 25 gives 0 + 10 < 25, so more can load.
            // At offset 10 with total 20, 10 + 10 < 20 is false. A page of 5 is never full, so it
            // ends paging.
            canLoadMore = data.history.size == PAGE_SIZE && offset + PAGE_SIZE < totalCount

            // Appends to the accumulated list. After applyFilter the list starts empty, so the
            // first page of a new filter replaces the old operations.
            history = history.toMutableList().apply { addAll(data.history) }.toList()

            // The header is rebuilt from the card data of every page. The upcoming accrual is the
            // common balance minus the bonus balance, or 0 without a common balance; for example,
            // 150 and 100 give 50.
            updateState { it.run {
                copy(
                    isLoading = false,
                    headerState = BonusCardState.HeaderState(
                        cardNumber = data.card.loyaltyCardId,
                        availableBonuses = data.card.bonusBalance,
                        accrualSoon = UpcomingEvent(
                            type = UpcomingEvent.EventType.ACCRUAL,
                            amount = data.card.commonBalance?.let { it.toInt() - data.card.bonusBalance } ?: 0,
                            description = resourceManager.getString(R.string.bonus_card_have_bonus_label_income),
                        ),
                        expirationSoon = UpcomingEvent(
                            type = UpcomingEvent.EventType.EXPIRATION,
                            amount = data.card.disposeBonus,
                            description = resourceManager.getFormattedString(
                                R.string.bonus_card_expiration_in_future_label_postfix,
                                data.card.disposeDate,
                            ),
                        ),
                    ),
                    operationsState = operationsState.copy(
                        operationsFilterTitle = resourceManager.getString(R.string.my_cards_bonuses_history_title),
                        filter = filter,
                        operations = history,
                        hasMoreOperations = canLoadMore,
                        isLoadingMore = false,
                    ),
                )
            } }

            // Advances by the number of items actually received, only after the state update. For
            // example, offset 10 plus a page of 10 gives 20.
            offset += data.history.size
        }
    }

    class BonusCardViewModelFactory(
        private val cardHistoryUseCase: CardHistoryUseCase,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val analytics: Analytics,
    ) : ViewModelProvider.Factory {

        /**
         * require throws IllegalArgumentException for any other class, so this unchecked cast only
         * runs for BonusCardViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == BonusCardViewModel::class.java)
            return BonusCardViewModel(cardHistoryUseCase, resourceManager, errorHandler, analytics) as T
        }

        /**
         * Supplies a configured BonusCardViewModelFactory, so its implementer provides the four
         * dependencies.
         */
        interface Factory {

            fun createFactory(): BonusCardViewModelFactory
        }
    }

    companion object {

        private const val TAG = "BONUS_CARD_VM"
        /**
         * Serves both as the request limit and as the full-page size that canLoadMore checks
         * against.
         */
        private const val PAGE_SIZE = 10
    }
}
