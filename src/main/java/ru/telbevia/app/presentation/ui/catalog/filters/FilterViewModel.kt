/*
 * Drives a product filter screen by loading filter definitions for one of four sources (catalog
 * category, similar products, search, favorites) and mapping them into delegate items. The loaded
 * items are kept in filterItems, and every user callback changes them in place and then calls
 * updateFilters. updateFilters emits a copied list, with a category list added in front for
 * catalog and favorites, and starts a product-count request that replaces any request still
 * running. Apply turns the current items into a query-parameter map and emits a navigation event
 * through navigationUpdates. All coroutines run on one IO scope that onCleared cancels, and
 * onCleared also disposes the keyboard subscription.
 */
package ru.telbevia.app.presentation.ui.catalog.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.coroutineContext
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.domain.global.models.FavoritesModel
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.domain.global.models.SimilarProductsResponse
import ru.telbevia.app.domain.screens.catalog.products.ProductsInteractor
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor
import ru.telbevia.app.domain.useCase.catalog.GetCategoryFiltersUseCase
import ru.telbevia.app.domain.useCase.catalog.GetSimilarFiltersUseCase
import ru.telbevia.app.domain.useCase.search.GetSearchFiltersUseCase
import ru.telbevia.app.domain.useCase.search.GetSearchProductsCountByFilterUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mappers.FilterFormattingMapper
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.BaseFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.CategoriesListItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.CheckboxCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.ChipCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.RangeCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.main.MainFilterMapper
import ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters.CategorySelectionItem
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * productId, articul, offers and query choose which backend source serves filters and counts,
 * depending on screenType. filterMap holds values that are already selected; it applies only while
 * the category is unchanged. categories feeds the category list item.
 */
class FilterViewModel(
    private val productId: String,
    private val articul: String,
    private val offers: String,
    private val query: String,
    private val categoryId: String,
    private val sortParams: SortParams,
    private val filterMap: HashMap<String, String>,
    private val screenType: FilterScreenType,
    private val errorHandler: UiErrorHandler,
    private val interactor: ProductsInteractor,
    private val getCategoryFiltersUseCase: GetCategoryFiltersUseCase,
    private val getSimilarFiltersUseCase: GetSimilarFiltersUseCase,
    private val getSearchFiltersUseCase: GetSearchFiltersUseCase,
    private val getSearchProductsCountByFilterUseCase: GetSearchProductsCountByFilterUseCase,
    private val favoritesInteractor: FavoritesInteractor,
    private val analytics: Analytics,
    private val keyboardService: KeyboardService,
    private val filterFormattingMapper: FilterFormattingMapper,
    private val prefs: PreferenceStorage,
    private val categories: List<ProductsNewModel.RelatedCategory>
) : BaseViewModel() {

    /**
     * One-shot screen events delivered through navigationUpdates, which has no replay, so an event
     * emitted while nothing collects is lost.
     */
    sealed class FilterFragmentEvent {
        class ShowMultipleSelectionFastFiltersBottomSheet(val filter: FilterModel.Filter) :
            FilterFragmentEvent()

        /**
         * categoryId is nullable in the type, but this class always passes currentCategoryId here.
         */
        class NavigateToProductScreen(val filterList: HashMap<String, String>, val categoryId: String?) :
            FilterFragmentEvent()

    }

    /**
     * Holds the keyboard subscription made in setupKeyboardService; onCleared disposes it.
     */
    private val _compositeDisposable by lazy { CompositeDisposable() }
    /**
     * A plain IO scope rather than a lifecycle scope, so it must be cancelled by hand in
     * onCleared. Flow emissions from it therefore happen on IO threads.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * The count request started most recently; updateFilters cancels it before it launches the
     * next one, so only the latest selection state reports a count.
     */
    private var countJob: Job? = null


    /**
     * Domain filter models from the last load; getFilterModel writes the chip selections back into
     * them before they are sent to the bottom sheet.
     */
    private var filters: List<FilterModel.Filter> = emptyList()

    /**
     * Working state that every callback changes in place; collectors only ever receive copies made
     * by copyItems.
     */
    private var filterItems: List<BaseDelegateItem> = emptyList()

    /**
     * Starts as KeyboardClose, so collectors get a value before the first Rx event arrives.
     */
    private val _keyboardEvents = MutableStateFlow<KeyboardService.Event>(KeyboardService.Event.KeyboardClose)

    /**
     * replay = 1 so a collector that attaches later, for example after a view is recreated, gets
     * the latest list at once.
     */
    private val _filterListUpdates = MutableSharedFlow<List<BaseDelegateItem>>(replay = 1)

    /**
     * loadingUpdates tracks the count request and progressUpdates tracks the filter load in
     * loadFilters; both replay their last value.
     */
    private val _loadingUpdates = MutableSharedFlow<Boolean>(replay = 1)
    private val _progressUpdates = MutableSharedFlow<Boolean>(replay = 1)

    private val _productCountUpdates = MutableSharedFlow<Int>(replay = 1)


    private val _navigationUpdates = MutableSharedFlow<FilterFragmentEvent>()


    /**
     * Three states: null means the user has never expanded or collapsed the categories, so
     * getCategoriesItem decides from where the current category sits; true or false is set by
     * onResetClicked or onCancelClicked and stays in force afterwards.
     */
    private var shouldMoreCategoriesBeShown: Boolean? = null

    val navigationUpdates: SharedFlow<FilterFragmentEvent> = _navigationUpdates.asSharedFlow()

    /**
     * Starts as the constructor categoryId and is replaced by loadFilters(clickedCategoryId);
     * buildSelectedFiltersText compares the two to tell whether the category changed.
     */
    private var currentCategoryId: String = categoryId

    /**
     * Last count received, or 0 after a failed request; logFiltersApplied reports it when Apply is
     * tapped.
     */
    private var productCount = 0

    /**
     * The keyboard subscription is made first; loadFilters only launches a coroutine, so the
     * filter list arrives later on the IO scope.
     */
    init {
        setupKeyboardService()
        loadFilters()
    }

    /**
     * Cancelling the scope drops any load or count request still in flight before the Rx
     * subscription is disposed.
     */
    override fun onCleared() {
        scope.cancel()
        _compositeDisposable.dispose()
        super.onCleared()
    }

    val filterListUpdates: SharedFlow<List<BaseDelegateItem>> =
        _filterListUpdates.asSharedFlow()

    private fun setupKeyboardService() {
        keyboardService.observeEvents()
            .subscribeBy(
                onNext = ::handleKeyboardEvent
            )
            .addTo(_compositeDisposable)
    }

    private fun handleKeyboardEvent(event: KeyboardService.Event) {
        _keyboardEvents.value = event
    }

    val keyboardEvents: StateFlow<KeyboardService.Event> = _keyboardEvents.asStateFlow()

    val productCountUpdates: SharedFlow<Int> = _productCountUpdates.asSharedFlow()
    val loadingUpdates: SharedFlow<Boolean> = _loadingUpdates.asSharedFlow()

    val progressUpdates: SharedFlow<Boolean> = _progressUpdates.asSharedFlow()

    /**
     * Routes a chip tap either to selection or to deselection; both paths end in updateFilters.
     */
    fun onItemToggled(filterId: Long, itemId: Long, newShowState: Boolean) {
        if (newShowState) {
            selectFilterValue(filterId, itemId)
        } else {
            deselectFilterValue(filterId, itemId)
        }
    }

    /**
     * Resets one filter to its unselected state: chip values are cleared, the checkbox value is
     * replaced by an unselected copy, and a range returns to its full bounds. An unknown filterId
     * changes and logs nothing, but the list and count are still refreshed.
     */
    fun onFilterCleared(filterId: Long) {
        filterItems.firstOrNull { it.id == filterId }?.let { item ->
            when (item) {
                is ChipCardItem -> item.values.forEach { it.isSelected = false }
                is CheckboxCardItem -> {
                    val newSwitch = item.value.copy()
                    newSwitch.isSelected = false
                    item.value = newSwitch
                }

                is RangeCardItem -> {
                    val range = item.rangeModel
                    range.isSelected = false
                    range.currentMinValue = range.minValue
                    range.currentMaxValue = range.maxValue
                }

                else -> throw IllegalStateException("Unknown delegate: ${item::class.java.name}")
            }
            logFilterRemoved(item.name)
        }
        updateFilters()
    }

    fun onFilterInfoClicked(filterName: String) {
        analytics.trackFiltersList(query, screenType, filterName, false)
    }

    fun onCategoriesToggled(areCategoriesShown: Boolean) {
        if (areCategoriesShown) analytics.trackFilterScreenOpened(screenType) else analytics.trackFilterScreenClosed(screenType)
    }

    fun onCategorySelected(categoryId: String, categoryName: String) {
        analytics.trackFilterCategory(categoryId, categoryName, screenType)
    }

    /**
     * Parameters are built from the live filterItems at tap time, and the analytics event carries
     * the last productCount, which may be 0 if the most recent count request failed.
     */
    private fun emitNavigateToFilteredProducts() {
        val filters = buildFilterParams(filterItems)
        logFiltersApplied(
            buildSelectedFiltersText(filterItems)
        )
            scope.launch {
                _navigationUpdates.emit(
                    FilterFragmentEvent.NavigateToProductScreen(
                        filterList = filters,
                        categoryId = currentCategoryId
                    )
                )

            }
    }

    fun onApplyClicked() {
        emitNavigateToFilteredProducts()
    }

    /**
     * Matches by the string key rather than the numeric id; if no checkbox item has that key, the
     * cast throws.
     */
    fun onCheckboxChanged(filterId: String, newShowState: Boolean) {
        val filterItem = filterItems.firstOrNull { it.key == filterId } as CheckboxCardItem
        val vmUpdateFilterItem = filterItem

        vmUpdateFilterItem.value.isSelected = newShowState
        updateFilters()
    }

    /**
     * Returns without changes when the item is absent or pos is outside 0..size. Otherwise it
     * assigns a new list, so filter.values then refers to a different list object. Example:
     * [A,B,C,D,E] with D moved to 0 gives [D,A,B,C,E].
     */
    private fun moveChipToPosition(filter: ChipCardItem, item: BaseFilterModel, pos: Int) {
        if (!filter.values.contains(item) || filter.values.size < pos || pos < 0) return
        filter.values.toMutableList().also {
            it.remove(item)
            it.add(pos, item)
            filter.values = it.toList()
        }
    }

    // Index of the last value in the leading run of selected values
    private fun findLastSelectedPosition(filterValues: List<BaseFilterModel>): Int {
        // Example: selected flags [true,true,false,true] give 1, all unselected gives -1, and all
        // selected gives size - 1.
        filterValues.forEachIndexed { index, value ->
            if (!value.isSelected) return index - 1
        }
        return filterValues.size - 1
    }

    /**
     * A multi-pick chip marks only the tapped value and, when there are more than 4 values, moves
     * it to the front. A single-pick list marks exactly the tapped value and clears the rest,
     * without reordering. A filterId that does not belong to a chip item is ignored, but the count
     * is still refreshed.
     */
    private fun selectFilterValue(filterId: Long, itemId: Long) {
        val filterItem = filterItems.firstOrNull { it.id == filterId } as? ChipCardItem
        filterItem?.let {
            if (it.filterVariation != FilterMapper.FilterVariations.SINGLE_PICK_LIST) {
                it.values.firstOrNull { it.id == itemId }?.also { item ->
                    item.isSelected = true
                    if (it.values.size > 4) moveChipToPosition(it, item, 0)
                }
            } else {
                it.values.forEach { item ->
                    item.isSelected = item.id == itemId
                }
            }
        }
        updateFilters()
    }

    private fun deselectFilterValue(filterId: Long, itemId: Long) {
        val filterItem = filterItems.firstOrNull { it.id == filterId }
        filterItem?.let { delegate ->

            when (delegate) {
                is ChipCardItem
                -> {

                    delegate.values.firstOrNull { it.id == itemId }?.also {
                        if (delegate.values.size > 4) {
                            // The position is taken before the value is unselected, so the value
                            // lands at the end of the selected run. Example: [A*,B*,C*,D,E] with A
                            // deselected gives pos 2; A is removed and reinserted at 2, giving
                            // [B*,C*,A,D,E]. If nothing is selected, pos is -1 and the order stays
                            // as it is.
                            val pos = findLastSelectedPosition(delegate.values)
                            it.isSelected = false
                            moveChipToPosition(delegate, it, pos)
                        } else
                            it.isSelected = false
                    }
                }

                is RangeCardItem -> {
                    // A range deselection returns the thumbs to the full bounds, so
                    // buildFilterParams leaves the range out.
                    delegate.rangeModel.apply {
                        isSelected = false
                        currentMinValue = minValue
                        currentMaxValue = maxValue
                    }
                }

                is CheckboxCardItem -> {
                    val newIsShown = !delegate.value.isSelected
                    delegate.value.isSelected = newIsShown
                }
            }
        }
        updateFilters()
    }

    /**
     * Clears every selection, then sends the clear-all and filter-screen analytics events through
     * logScreenOpened.
     */
    fun onClearSelectionsClicked() {
        clearSelections()
        logScreenOpened()
    }

    /**
     * Delegate types other than chip, checkbox and range are skipped here rather than rejected.
     */
    private fun clearSelections() {
        filterItems.forEach { delegate ->
            when (delegate) {
                is ChipCardItem -> {
                    delegate.values.forEach { it.isSelected = false }
                }

                is CheckboxCardItem -> {
                    val newSwitch = delegate.value.copy()
                    newSwitch.isSelected = false
                    delegate.value = newSwitch
                }

                is RangeCardItem -> {
                    val range = delegate.rangeModel
                    range.isSelected = false
                    range.currentMinValue = range.minValue
                    range.currentMaxValue = range.maxValue
                }

                else -> {}
            }
        }
        updateFilters()
    }

    /**
     * Receives the filter edited in the bottom sheet and logs the names of its selected values,
     * with a null name logged as an empty string. The matching chip item is found by key equal to
     * item.id, and that cast throws if there is none. Each chip value takes its selected flag from
     * the value with the same id, and values missing from the incoming list become unselected.
     */
    fun onFilterValuesChanged(item: FilterModel.Filter) {
        val values = item.type.values
        val mappedValues =values?.filter { it.isSelected }?.mapNotNull { it.name ?: "" } ?: emptyList()
        logFilterValues(
            item.name,
            mappedValues
        )
        val filterItem = filterItems.firstOrNull { item.id == it.key } as ChipCardItem
        val vmUpdateFilterItem = filterItem
        vmUpdateFilterItem.values.forEach { model ->
            model.isSelected = values?.firstOrNull { it.id == model.id }
                    ?.isSelected ?: false
        }
        moveSelectedChips(vmUpdateFilterItem)
        updateFilters()
    }

    /**
     * Finds the chip by numeric id and then the domain filter whose id equals the chip key; both
     * casts throw if nothing matches. The chip selections are written into the stored domain model
     * itself, and that same object is returned.
     */
    private fun getFilterModel(filterId: Long): FilterModel.Filter {
        val fId = filterItems.firstOrNull { it.id == filterId } as ChipCardItem
        val filter = filters.firstOrNull { it.id == fId.key } as FilterModel.Filter
        val values = filter.type.values
        values?.forEach { item ->
            val modelItem = fId.values.firstOrNull { it.id == item.id }

            modelItem?.let { item.isSelected = it.isSelected }

        }
        return filter
    }

    /**
     * Moves each selected chip to position 0, one after another. forEach walks the list captured
     * at the start while moveChipToPosition assigns new lists, so the selected chips end up in
     * reverse order. Example: [A,B*,C,D*] becomes [B,A,C,D] and then [D,B,A,C]. Unlike
     * selectFilterValue, there is no size check here.
     */
    private fun moveSelectedChips(vmUpdateFilterItem: ChipCardItem) {
        vmUpdateFilterItem.values.forEach { item ->
            if (item.isSelected) {
                moveChipToPosition(
                    vmUpdateFilterItem,
                    item,
                    0
                )
            }
        }
    }

    /**
     * A range dragged back to exactly its bounds counts as unselected. Example: with bounds
     * 0..1000, (0,1000) clears the selection, while (100,1000) selects 100..1000. The cast throws
     * if the id belongs to a different delegate type.
     */
    fun onRangeChanged(filterId: Long, left: Float, right: Float) {
        filterItems.firstOrNull { it.id == filterId }?.let { delegate ->
            val rangeItem = (delegate as RangeCardItem).rangeModel
            if (rangeItem.minValue == left &&
                rangeItem.maxValue == right
            ) {
                rangeItem.isSelected = false
                rangeItem.currentMaxValue = rangeItem.maxValue
                rangeItem.currentMinValue = rangeItem.minValue
            } else {
                rangeItem.isSelected = true
                rangeItem.currentMaxValue = right
                rangeItem.currentMinValue = left
            }
        }
        updateFilters()
    }

    /**
     * getFilterModel syncs the current chip selections into the domain filter before it is
     * emitted, so the bottom sheet opens in the current state.
     */
    fun onShowMoreClicked(filterId: Long) {
        val clickedFilter = getFilterModel(filterId)
        logFilterSelection(clickedFilter.name)
        scope.launch {
            _navigationUpdates.emit(
                FilterFragmentEvent.ShowMultipleSelectionFastFiltersBottomSheet(
                    clickedFilter
                )
            )
        }
    }

    /**
     * Passing false collapses a category list of more than five to its first five, and that choice
     * then stays in force; selections are not changed.
     */
    fun onCancelClicked() {
        logResetFilters()
        updateFilters(false)
    }


    /**
     * create accepts only FilterViewModel and fails with IllegalArgumentException from require for
     * any other class. The cast to T is unchecked.
     */
    class FiltersViewModelFactory(
        private val productId: String,
        private val articul: String,
        private val offers: String,
        private val query: String,
        private val categoryId: String,
        private val sortParams: SortParams,
        private val filterMap: HashMap<String, String>,
        private val screenType: FilterScreenType,
        private val errorHandler: UiErrorHandler,
        private val interactor: ProductsInteractor,
        private val getCategoryFiltersUseCase: GetCategoryFiltersUseCase,
        private val getSimilarFiltersUseCase: GetSimilarFiltersUseCase,
        private val getSearchFiltersUseCase: GetSearchFiltersUseCase,
        private val getSearchProductsCountByFilterUseCase: GetSearchProductsCountByFilterUseCase,
        private val favoritesInteractor: FavoritesInteractor,
        private val analytics: Analytics,
        private val keyboardService: KeyboardService,
        private val filterFormattingMapper: FilterFormattingMapper,
        private val prefs: SharedPreferenceStorage,
        private val categories: List<ProductsNewModel.RelatedCategory>
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == FilterViewModel::class.java)
            return FilterViewModel(
                productId = productId,
                articul = articul,
                offers = offers,
                query = query,
                categoryId = categoryId,
                sortParams = sortParams,
                filterMap = filterMap,
                screenType = screenType,
                errorHandler = errorHandler,
                interactor = interactor,
                getCategoryFiltersUseCase = getCategoryFiltersUseCase,
                getSimilarFiltersUseCase = getSimilarFiltersUseCase,
                getSearchFiltersUseCase = getSearchFiltersUseCase,
                getSearchProductsCountByFilterUseCase = getSearchProductsCountByFilterUseCase,
                favoritesInteractor = favoritesInteractor,
                analytics = analytics,
                keyboardService = keyboardService,
                filterFormattingMapper = filterFormattingMapper,
                prefs = prefs,
                categories = categories
            ) as T
        }

        /**
         * Collects the same arguments; each build() call returns a new FiltersViewModelFactory.
         */
        class Factory(
            private val productId: String,
            private val articul: String,
            private val offers: String,
            private val query: String,
            private val categoryId: String,
            private val sortParams: SortParams,
            private val filterMap: HashMap<String, String>,
            private val screenType: FilterScreenType,
            private val errorHandler: UiErrorHandler,
            private val interactor: ProductsInteractor,
            private val getCategoryFiltersUseCase: GetCategoryFiltersUseCase,
            private val getSimilarFiltersUseCase: GetSimilarFiltersUseCase,
            private val getSearchFiltersUseCase: GetSearchFiltersUseCase,
            private val getSearchProductsCountByFilterUseCase: GetSearchProductsCountByFilterUseCase,
            private val favoritesInteractor: FavoritesInteractor,
            private val analytics: Analytics,
            private val keyboardService: KeyboardService,
            private val filterFormattingMapper: FilterFormattingMapper,
            private val prefs: SharedPreferenceStorage,
            private val categories: List<ProductsNewModel.RelatedCategory>
        ) {
            fun build() = FiltersViewModelFactory(
                productId = productId,
                articul = articul,
                offers = offers,
                query = query,
                categoryId = categoryId,
                sortParams = sortParams,
                filterMap = filterMap,
                screenType = screenType,
                errorHandler = errorHandler,
                interactor = interactor,
                getCategoryFiltersUseCase = getCategoryFiltersUseCase,
                getSimilarFiltersUseCase = getSimilarFiltersUseCase,
                getSearchFiltersUseCase = getSearchFiltersUseCase,
                getSearchProductsCountByFilterUseCase = getSearchProductsCountByFilterUseCase,
                favoritesInteractor = favoritesInteractor,
                analytics = analytics,
                keyboardService = keyboardService,
                filterFormattingMapper = filterFormattingMapper,
                prefs = prefs,
                categories = categories
            )
        }
    }


    /**
     * isCategoryChanged must be computed before currentCategoryId is overwritten. With the default
     * argument, as in the init call, it is false. The source of the filters follows screenType.
     */
    fun loadFilters(clickedCategoryId: String = currentCategoryId): Job = scope.launch {
        val isCategoryChanged = clickedCategoryId != currentCategoryId
        currentCategoryId = clickedCategoryId
        try {
            _progressUpdates.emit(true)
            val loadedFilters = when (screenType) {
                FilterScreenType.CATALOG -> getCategoryFiltersUseCase.getCategoryFilters(
                    currentCategoryId
                )

                FilterScreenType.SIMILAR -> getSimilarFiltersUseCase.getSimilarFilters(
                    articul.toLongOrNull(),
                    productId.toLongOrNull()
                )

                FilterScreenType.SEARCH -> getSearchFiltersUseCase.getSearchFilters(
                    query,
                    offers
                )

                // For favorites, MAIN_CATEGORY is sent as a null category and the screen name is
                // sent in lower case. Guests also send offers as indexed parameters. Example:
                // "11,22" becomes {articuls[0]=11, articuls[1]=22}.
                FilterScreenType.FAVORITES -> getCategoryFiltersUseCase.getCategoryFilters(
                    if (clickedCategoryId == "MAIN_CATEGORY") null else clickedCategoryId,
                    screenType.name.lowercase(),
                    if (prefs.isLogged) emptyMap()
                    else {
                        offers.split(",").mapIndexed { index, product ->
                            "articuls[$index]" to product
                        }.toMap()
                    }
                )
            }

            // After a category switch the preselected values in filterMap are dropped, so the new
            // category starts with nothing selected.
            val finalFilterMap = if (isCategoryChanged) {
                    HashMap()
                } else {
                    filterMap
                }
          loadedFilters.let {
              val mappedFilters = FilterMapper.mapModel(it, finalFilterMap).filters
              val mappedItems = MainFilterMapper().toItems(mappedFilters)
              // The shared state is replaced on the main thread; updateFilters then launches its
              // own work back on the IO scope.
              withContext(Dispatchers.Main) {
                  filters = mappedFilters
                  filterItems = mappedItems
                  updateFilters()
              }
            }
        } catch (e: Exception) {
            // A failure leaves the previous filters in place; the finally block always turns the
            // progress indicator off.
            errorHandler.handleError(e)
            analytics.trackErrorReceived(e.message.orEmpty())
        } finally {
            _progressUpdates.emit(false)
        }
    }

    private fun getCategoriesItem(
        categories: List<ProductsNewModel.RelatedCategory>,
        currentCategoryId: String,
        areAllCategoriesMustBeShown: Boolean?,
    ): BaseDelegateItem {
        // minOf throws on an empty list, so callers must pass at least one category, as
        // updateFilters checks. A null depth counts as 0.
        val minDepth = categories.minOf { it.depth ?: 0 }
        // Only an explicit argument changes the stored flag; null keeps the earlier choice.
        if (areAllCategoriesMustBeShown != null) {
            shouldMoreCategoriesBeShown = areAllCategoriesMustBeShown
        }
        val categoryItems =
            if (categories.size > 5) {
                val shouldPreserveState = shouldMoreCategoriesBeShown == null
                val isCurrentCategoryVisible =
                    categories.take(5).any { it.id == currentCategoryId }

                // With more than five categories, all are shown when the user has expanded them,
                // or when there is no stored choice and the current category is not among the
                // first five. Example: 8 categories, the current one 7th, flag null, gives all 8;
                // after onCancelClicked, 5 are shown.
                if (shouldPreserveState && !isCurrentCategoryVisible ||
                    shouldMoreCategoriesBeShown == true
                ) {
                    categories.map { category ->
                        createCategoryItem(category, currentCategoryId, categories, minDepth)
                    }
                } else {
                    categories.take(5).map { category ->
                        createCategoryItem(category, currentCategoryId, categories, minDepth)
                    }
                }
            } else {
                categories.map { category ->
                    createCategoryItem(category, currentCategoryId, categories, minDepth)
                }
            }

        // The fixed id -1L keeps this item apart from filter items; the buttons show only when the
        // list can be truncated.
        return CategoriesListItem(
            id = -1L,
            name = "Категории",
            categories = ArrayList(categoryItems),
            areButtonsShown = categories.size > 5
        )
    }

    /**
     * Produces the query map sent for counts and navigation. Categories are not part of it, since
     * only filterItems is passed in.
     */
    private fun buildFilterParams(
        filters: List<BaseDelegateItem>,
    ): HashMap<String, String> {
        return HashMap<String, String>().apply {
            filters.forEach { delegate ->
                when (delegate) {
                    is ChipCardItem -> {
                        // A chip contributes only when at least one of its values is selected.
                        delegate.values
                            .firstOrNull { it.isSelected }
                            ?.also {
                                when (delegate.key) {
                                    // Sent only when the single selected value has id 1
                                    "onlyGreen" -> {
                                        val checkedItemsIds = delegate.values
                                            .filter { it.isSelected }
                                        val checkItemId = 1L
                                        if (checkedItemsIds.count() == 1 && checkedItemsIds.firstOrNull { it.isSelected }?.id == checkItemId) {
                                            put(delegate.key, "Y")
                                        }
                                    }

                                    else -> {
                                        // Selected ids are joined with a plus sign. Example: ids 3
                                        // and 7 give "3+7".
                                        put(delegate.key, getSelectedFilterIds(delegate).joinToString("+"))
                                    }
                                }
                            }
                    }

                    is RangeCardItem -> {
                        if (delegate.rangeModel.isSelected) {
                            val range = delegate.rangeModel
                            // Both ends are truncated to Int. Example: 10.9 and 500.2 give
                            // "10_500".
                            put(
                                delegate.key,
                                "${range.currentMinValue.toInt()}_${range.currentMaxValue.toInt()}"
                            )
                        }
                    }

                    is CheckboxCardItem -> {
                        if (delegate.value.isSelected) {
                            put(
                                delegate.key,
                                "Y"
                            )
                        }
                    }

                    else -> throw IllegalStateException("Unknown delegate type")
                }
            }
        }
    }

    /**
     * Builds the text for the applied-filters analytics event. Example: "Color=Red, Blue;
     * Price=100-500", where values are joined by ", " and filters by "; ".
     */
    private fun buildSelectedFiltersText(filters: List<BaseDelegateItem>): String {
        val result = mutableListOf<String>()
        filters.forEach { delegate ->
            when (delegate) {
                is ChipCardItem -> {
                    val selectedFilters = delegate.values.filter { it.isSelected }
                    if (selectedFilters.isNotEmpty()) {
                        result.add(
                            selectedFilters.joinToString(
                                prefix = "${delegate.name}="
                            ) {
                                it.name
                            }
                        )
                    }
                }

                is RangeCardItem -> {
                    if (delegate.rangeModel.isSelected) {
                        val minValue = delegate.rangeModel.currentMinValue.toInt()
                        val maxValue = delegate.rangeModel.currentMaxValue.toInt()
                        result.add("${delegate.name}=${minValue}-${maxValue}")
                    }
                }

                is CheckboxCardItem -> {
                    if (delegate.value.isSelected) {
                        result.add("${delegate.name}=${delegate.value.name}")
                    }
                }

                else -> throw IllegalStateException("Unknown delegate type")
            }
        }
        // The category is added only after a switch; if the id is not found in categories, the
        // name is empty.
        if (currentCategoryId != categoryId) {
            val categoryName = categories.firstOrNull { it.id == currentCategoryId }?.name.orEmpty()
            result.add("Категории=${categoryName}")
        }
        return result.joinToString("; ")
    }

    /**
     * The divider test compares against the last item of the full list, so in a truncated list of
     * five the fifth item still shows a divider. depthOffset passes the shallowest depth so the
     * indents can be made relative to it.
     */
    private fun createCategoryItem(
        category: ProductsNewModel.RelatedCategory,
        currentCategoryId: String,
        categories: List<ProductsNewModel.RelatedCategory>,
        minDepth: Int
    ): CategorySelectionItem {
        return CategorySelectionItem(
            data = category,
            isSelected = category.id == currentCategoryId,
            isDividerMustBeShown = category != categories.last(),
            depthOffset = minDepth
        )
    }

    fun logPageOpened() {
        analytics.trackPageView(PageType.Filters, true)
    }

    /**
     * Sends both the clear-all event and the filter-screen event for the current query.
     */
    private fun logScreenOpened() {
        analytics.trackClearAllClicked()
        analytics.trackFilterScreen(query, screenType)
    }

    private fun logFilterRemoved(filter: String) {
        analytics.trackFilterSelected(filter, query, screenType)
    }

    private fun logFilterSelection(filters: String) {
        analytics.trackFiltersList(query, screenType, filters, true)
    }

    private fun logFilterValues(filterName: String, filterValue: List<String>) {
        analytics.trackFilterValuesList(query, screenType, filterName, filterValue)
    }

    private fun logResetFilters() {
        analytics.trackFiltersCancelled(screenType)
    }

    private fun logResetAll() {
        analytics.trackFiltersReset(screenType)
    }

    private fun logFiltersApplied(
        filtersList: String
    ) {
        analytics.trackFiltersResult(filtersList, productCount, query, screenType)
    }

    fun onFilterInfoShown() {
        logPageOpened()
    }

    /**
     * The category item is added only for CATALOG and FAVORITES with non-empty categories. Each
     * call launches its own coroutine and count request, cancelling the previous one.
     */
    private fun updateFilters(
        areAllCategoriesMustBeShown: Boolean? = null
    ): Job {
        // The items are built on the calling thread so that the list reflects this exact call.
        // copyItems gives the collector snapshots that later in-place edits cannot change, while
        // the parameters are read from the live items before the launch.
        val items = mutableListOf<BaseDelegateItem>()
        if (screenType == FilterScreenType.CATALOG || screenType == FilterScreenType.FAVORITES) {
            if (categories.isNotEmpty()) {
                items.add(
                    getCategoriesItem(
                        categories,
                        currentCategoryId,
                        areAllCategoriesMustBeShown
                    )
                )
            }
        }
        items.addAll(copyItems(filterItems))
        val params = buildFilterParams(filterItems)
        // The category is captured now, so a category switch afterwards does not alter this
        // request.
        val requestCategoryId = currentCategoryId
        // Cancelling before the launch means that a slower earlier response cannot overwrite a
        // newer count. If the previous job had not yet emitted its list, that emission is dropped
        // as well.
        countJob?.cancel()
        return scope.launch {
            _filterListUpdates.emit(items)

            getAndEmitFilterCount(
                requestCategoryId,
                filterFormattingMapper.formatFilterValues(params)
            )
        }.also { countJob = it }
    }

    /**
     * Passing true makes the full category list show and stay shown; selections are not changed.
     */
    fun onResetClicked() {
        logResetAll()
        updateFilters(true)
    }

    private suspend fun getAndEmitFilterCount(
        categoryId: String,
        filters: HashMap<String, String>,
    ) {
        try {
            _loadingUpdates.emit(true)

            // Catalog needs a numeric category and Similar needs a numeric productId; a parse
            // failure ends up in the catch block and emits a count of 0. Rx-based calls are
            // awaited.
            val companyParams = when (screenType) {
                FilterScreenType.CATALOG -> interactor.getCatalogProducts(
                    categoryId.toInt(),
                    filters,
                    sortParams.sortBy,
                    sortParams.sortType,
                    sortParams.discount
                )

                FilterScreenType.FAVORITES -> {
                    if (prefs.isLogged) {
                        favoritesInteractor.getFavorites(
                            if (categoryId == "MAIN_CATEGORY") null else categoryId,
                            sortParams.sortBy,
                            sortParams.sortType,
                            filters
                        ).await()
                    } else {
                        // Guests send their stored favorites as indexed articuls parameters,
                        // because there is no account list to filter.
                        favoritesInteractor.getFavorites(
                            if (categoryId == "MAIN_CATEGORY") null else categoryId,
                            sortParams.sortBy,
                            sortParams.sortType,
                            filters,
                            prefs.favoritesList.mapIndexed { index, product ->
                                "articuls[$index]" to product
                            }.toMap()
                        ).await()
                    }
                }

                FilterScreenType.SEARCH -> getSearchProductsCountByFilterUseCase.getProductsCountByFilter(
                    query,
                    offers,
                    filters,
                    sortParams.sortBy,
                    sortParams.sortType,
                    sortParams.discount
                )

                FilterScreenType.SIMILAR -> interactor.getSimilarProducts(
                    articul.toLongOrNull(),
                    productId.toLong(),
                    filters,
                    sortParams.sortBy,
                    sortParams.sortType,
                    sortParams.discount
                ).await()
            }

            // If the request was replaced while the response was in flight, this throws before
            // productCount or the count flow is updated.
            coroutineContext.ensureActive()
            // Each safe cast falls back to 0 through orZero when the response has an unexpected
            // type.
            productCount = when (screenType) {
                FilterScreenType.CATALOG -> (companyParams as? ProductsNewModel)?.totalCount.orZero()
                FilterScreenType.FAVORITES -> (companyParams as? FavoritesModel)?.totalCount.orZero()
                FilterScreenType.SEARCH -> {
                    ((companyParams as? SearchProductsModel)?.data as? SearchProductsModel.SearchData)?.totalCount.orZero()
                }

                FilterScreenType.SIMILAR -> (companyParams as? SimilarProductsResponse)?.totalCount.orZero()
            }
            _productCountUpdates.emit(productCount)
        } catch (e: Exception) {
            // Cancellation is rethrown so that a replaced request is neither reported as an error
            // nor shown as 0.
            if (e is CancellationException) throw e
            _productCountUpdates.emit(0)
            errorHandler.handleError(e)
            analytics.trackErrorReceived(e.message.orEmpty())
        } finally {
            // Runs on success and failure. A cancelled request leaves the flag to the request that
            // replaced it.
            if (coroutineContext.isActive) _loadingUpdates.emit(false)
        }
    }

    private fun copyItems(delegates: List<BaseDelegateItem>): List<BaseDelegateItem> {
        // Each delegate is replaced by its own copy() result, so the emitted list does not share
        // item objects with filterItems.
        return delegates.map { it.copy() }
    }

    /**
     * Ids come in their current display order, which the chip moves can change.
     */
    private fun getSelectedFilterIds(filter: ChipCardItem): List<Long> {
        return filter.values
            .filter { it.isSelected }
            .map { it.id }
    }

}
