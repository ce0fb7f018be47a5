/*
 * Shows catalog filters in a full-screen bottom-sheet dialog, passes each user action on a filter
 * card to FilterViewModel, and returns the chosen filters to the caller as a fragment result.
 * newInstance packs the screen parameters into the arguments. onCreate reads them and injects the
 * view-model factory, and onCreateDialog inflates the layout into an expanded sheet that cannot be
 * dragged. The delayed setup in onCreateView then subscribes to the view-model flows, which drive
 * the card list, the loading indicators and the apply button. A navigation event either opens a
 * multi-select sheet or sets the result and closes the dialog.
 */
package ru.telbevia.app.presentation.ui.catalog.filters

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentFilterBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.ui.catalog.filters.FilterViewModel.FilterFragmentEvent
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.CategoriesListItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.CheckboxCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.ChipCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.FilterCardDiffUtil
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.FilterDelegatesItemDecoration
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.RangeCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.SelectedChipCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.utils.ChangedRangeDelegateListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.FilterCheckedDelegateListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.FilterClickedDelegateListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.OnClearAllListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.OnRemoveFilterListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.ShowMoreDelegateListener
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.SelectionFastFilterBottomSheet
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.behavior.SelectionFastFilterStrategy
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.collectOnLifecycle
import ru.telbevia.app.presentation.utills.extension.hideSoftInput
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.forceCursorRemove
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

class FilterFragment :
    AppCompatDialogFragment(),
    FilterClickedDelegateListener,
    OnClearAllListener,
    ChangedRangeDelegateListener,
    OnRemoveFilterListener,
    ShowMoreDelegateListener,
    FilterCheckedDelegateListener {

    /**
     * Read lazily on first use, which is in onCreate, so the fragment must carry these arguments,
     * as newInstance sets them, before it is created. NONE mode uses no locking, so it relies on
     * being read from one thread.
     */
    private val parameters: FilterFragmentParameters by lazy(LazyThreadSafetyMode.NONE) {
        // If there are no arguments, value is null and fails the type check below, so a missing
        // bundle throws the same IllegalArgumentException as a wrong type.
        val value = arguments?.get(FILTER_PARAM)
        if (value !is FilterFragmentParameters) {
            throw IllegalArgumentException(
                "Extra with key \"$FILTER_PARAM\" from type " +
                    "${FilterFragmentParameters::class.java.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * The adapter is built on first access, so the callbacks below reach viewModel only when a
     * card invokes them. The three category callbacks handle selection, reset and cancel, in that
     * order.
     */
    private val filterAdapter by uiLazy {
        asyncListDifferDelegationAdapter(
            FilterCardDiffUtil(),
            CategoriesListItem.createDelegate(
                { categoryId, categoryName ->
                    viewModel.onCategorySelected(categoryId.orEmpty(), categoryName.orEmpty())
                    viewModel.loadFilters(categoryId.orEmpty())
                },
                {
                    viewModel.onResetClicked()
                },
                {
                    // The list jumps back to position 0, the selected-chip card, before the cancel
                    // is forwarded.
                    binding.filtersRecycler.scrollToPosition(0)
                    viewModel.onCancelClicked()
                }
            ),
            RangeCardItem.delegate(this),
            ChipCardItem.createDelegate(this, this),
            SelectedChipCardItem.createDelegate(this, this),
            CheckboxCardItem.createDelegate(this)
        )
    }

    /**
     * The factory lambda runs on the first access to viewModel. factory is lateinit and set in
     * onCreate, so any earlier access throws UninitializedPropertyAccessException.
     */
    private val viewModel: FilterViewModel by viewModels {
        factory.build()
    }

    /**
     * Set in onCreateDialog. Reading binding before that throws a NullPointerException.
     */
    private var _binding: FragmentFilterBinding? = null

    private val binding
        get() = _binding!!

    /**
     * Kept so that the close button and the result path can cancel the dialog.
     */
    private var dialog: Dialog? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Guards calculateAndScrollToCategory, so the automatic scroll runs only for the first list
     * that is emitted.
     */
    private var categoriesScrolled = false

    @Inject
    lateinit var factory: FilterViewModel.FiltersViewModelFactory.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds a component from the arguments, with a null sortParams defaulting to POPULAR, and
        // injects factory. This must run before viewModel is touched.
        App.appComponent.getFilterFactory().create(
            productId = parameters.productId,
            articul = parameters.articul,
            offers = parameters.offers,
            query = parameters.query,
            categoryId = parameters.categoryId,
            sortParams = parameters.sortParams ?: SortParams.POPULAR,
            filterMap = parameters.filterMap,
            screenType = parameters.filterScreenType,
            categories = parameters.categories
        ).injectFilter(this)
    }

    /**
     * The dialog from super is discarded. The layout is inflated here so that its root becomes the
     * content of the BottomSheetDialog, and the show listener is attached before the dialog can be
     * shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        _binding = FragmentFilterBinding.inflate(requireContext().inflater())
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.FiltersBottomSheetDialog)
        setupOnShowListener(bottomSheetDialog)
        bottomSheetDialog.setContentView(binding.root)
        dialog = bottomSheetDialog
        return bottomSheetDialog
    }

    /**
     * The visible content comes from the dialog built in onCreateDialog. logPageOpened fires on
     * every call of onCreateView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setup starts 200 ms after onCreateView. It runs in the fragment's lifecycleScope, so it
        // stays on the main thread and is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            delay(200)
            subscribeFlows()
            setupRecycler()
            setupClickListeners()
        }
        viewModel.logPageOpened()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scroll listener added in setupRecycler.
        binding.filtersRecycler.clearOnScrollListeners()
    }

    /**
     * A selected-chip card built from the whole incoming list is put first, so adapter position 0
     * always holds it. For example, [categories, range, chip] from the view model becomes
     * [selectedChip, categories, range, chip].
     */
    private fun emitFiltersList(list: List<BaseDelegateItem>) {
        val rootList = ArrayList<BaseDelegateItem>().apply {
            add(createSelectedChipItem(list))
            addAll(list)
        }
        filterAdapter.submitItems(rootList)
        calculateAndScrollToCategory(rootList)
    }

    /**
     * Once a fling starts settling, whichever row holds focus loses it.
     */
    private fun setupRecycler() {
        binding.filtersRecycler.run {
            forceCursorRemove()
            addItemDecoration(FilterDelegatesItemDecoration(context))
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        binding.filtersRecycler.focusedChild?.clearFocus()
                    }
                }
            })
        }
    }

    private fun calculateAndScrollToCategory(list: List<BaseDelegateItem>) {
        // The flag is set before the coroutine starts, so a later emission never schedules a
        // second scroll. The scroll uses the list captured from the first emission.
        if (!categoriesScrolled) {
            categoriesScrolled = true
            lifecycleScope.launch {
                // whenResumed runs the block once, suspending it while the fragment is not
                // RESUMED.
                lifecycle.whenResumed {
                    delay(200)
                    val categoryList = (list.find { it is CategoriesListItem } as? CategoriesListItem)?.categories
                    // With five or fewer categories there is no scroll. For example, a list of 4
                    // categories leaves the position unchanged.
                    if (categoryList != null && categoryList.size > 5) {
                        val index = categoryList.indexOfFirst { it.isSelected }
                        // The offset assumes each category row is 44 dp tall. For example, at
                        // density 3 with the selected category at index 4, the offset is -1 * 3 *
                        // 4 * 44 = -528 px. Position 1 is used because position 0 always holds the
                        // selected-chip card. If no category is selected, indexOfFirst gives -1
                        // and the offset is 0.
                        val pixels = -1 * Utils.getDensity() * index.coerceAtLeast(0) * 44
                        (binding.filtersRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, pixels.toInt())
                    }
                }
            }
        }
    }

    /**
     * Only an EditText loses focus, but the soft keyboard is hidden in every case. Every event
     * handler below calls this first, except onRangeChanged.
     */
    private fun hideKeyboardAndClearFocus() {
        val focusedChild = binding.filtersRecycler.findFocus()
        if (focusedChild is EditText) {
            focusedChild.clearFocus()
        }
        binding.root.context.hideSoftInput(binding.root)
    }

    //region Events

    override fun onFilterClicked(filterId: Long, itemId: Long, newShowState: Boolean) {
        hideKeyboardAndClearFocus()
        viewModel.onItemToggled(filterId, itemId, newShowState)
    }

    override fun onFilterChecked(filterId: String, newShowState: Boolean) {
        hideKeyboardAndClearFocus()
        viewModel.onCheckboxChanged(filterId, newShowState)
    }

    override fun onShowMore(filterId: Long) {
        hideKeyboardAndClearFocus()
        viewModel.onShowMoreClicked(filterId)
    }

    override fun onRemoveFilter(filterId: Long) {
        hideKeyboardAndClearFocus()
        viewModel.onFilterCleared(filterId)
    }

    /**
     * Forwards straight to the view model and leaves focus and the keyboard as they are.
     */
    override fun onRangeChanged(filterId: Long, left: Float, right: Float) = viewModel.onRangeChanged(filterId, left, right)

    override fun onClearAll() {
        hideKeyboardAndClearFocus()
        viewModel.onClearSelectionsClicked()
    }

    /**
     * Each event starts a new MainScope coroutine, which runs on the main thread but is not tied
     * to the fragment lifecycle. After 200 ms the apply area is hidden while the keyboard is open
     * and shown again when it closes. Other events change nothing.
     */
    private fun handleKeyboard(event: KeyboardService.Event) {
        MainScope().launch {
            delay(200)
            when (event) {
                KeyboardService.Event.KeyboardOpen -> binding.applyButtonContainer.isVisible = false
                KeyboardService.Event.KeyboardClose -> binding.applyButtonContainer.isVisible = true
                else -> Unit
            }
        }
    }
    //endregion

    private fun showMultipleSelectionFastFiltersBottomSheet(filter: FilterModel.Filter) {
        // Boolean descending puts selected values first, and the stable sort keeps the original
        // order within each group. For example, [a(false), b(true), c(false)] becomes [b, a, c].
        // Null values stay null.
        val newValues = filter.type.values?.sortedByDescending { it.isSelected }
        val newType = (filter.type).copy(
            values = newValues
        )
        // The sheet is shown in childFragmentManager. Both apply and clear pass the returned item
        // to onFilterValuesChanged, and the clear callback ignores its second argument.
        SelectionFastFilterBottomSheet.newInstance(
            item = filter.copy(type = newType),
            strategy = SelectionFastFilterStrategy.MULTIPLE_SELECTION,
            onFastFilterApply = viewModel::onFilterValuesChanged,
            onFastFilterClear = { item, _ -> viewModel.onFilterValuesChanged(item) }
        ).show(childFragmentManager, SelectionFastFilterBottomSheet::class.java.simpleName)
    }
    //region Flows

    private fun subscribeFlows() {
        // Each of the six view-model flows gets its own handler, bound to this fragment. This runs
        // once, from the delayed setup in onCreateView.
        viewModel.run {
            filterListUpdates.collectOnLifecycle(this@FilterFragment, collector = ::emitFiltersList)
            loadingUpdates.collectOnLifecycle(this@FilterFragment, collector = ::showButtonLoading)
            progressUpdates.collectOnLifecycle(this@FilterFragment, collector = ::showLoading)
            productCountUpdates.collectOnLifecycle(this@FilterFragment, collector = ::updateButtonState)
            navigationUpdates.collectOnLifecycle(this@FilterFragment, collector = ::collectEvents)
            keyboardEvents.collectOnLifecycle(this@FilterFragment, collector = ::handleKeyboard)
        }
    }

    private fun collectEvents(event: FilterFragmentEvent) {
        // The two event types are handled one to one: a multi-select sheet, or the result followed
        // by dismissal.
        when (event) {
            is FilterFragmentEvent.ShowMultipleSelectionFastFiltersBottomSheet -> showMultipleSelectionFastFiltersBottomSheet(event.filter)
            is FilterFragmentEvent.NavigateToProductScreen -> sendResultAndDismiss(event.filterList, event.categoryId)
        }
    }
    //endregion

    //region Navigation
    private fun sendResultAndDismiss(resultList: HashMap<String, String>, categoryId: String?) {

        val bundle = Bundle(1).apply {
            // The category id is written only when it differs from the one the screen opened with,
            // so a missing CATEGORY_ID_KEY means the category is unchanged. If the new id is null
            // and the initial one is not, the key is stored with a null value.
            if (parameters.categoryId != categoryId) {
                this.putString("CATEGORY_ID_KEY", categoryId)
            }
            this.putSerializable("FILTER_RESULT_KEY", resultList)
        }

        // The result goes out under FILTER_FRAGMENT_KEY before cancel() closes the dialog.
        setFragmentResult("FILTER_FRAGMENT_KEY", bundle)
        dialog?.cancel()
    }
    //endregion

    private fun createSelectedChipItem(items: List<BaseDelegateItem>): SelectedChipCardItem {
        // The summary card gets id 0 and empty texts, and receives every item of the list that
        // follows it.
        return SelectedChipCardItem(
            0,
            "",
            "",
            items
        )
    }

    //region Config
    private fun setupClickListeners() {
        binding.apply {
            applyFilterButton.setOnClickListener {
                // The dialog is not closed here. It closes only when navigationUpdates emits
                // NavigateToProductScreen.
                viewModel.onApplyClicked()
            }

            ivClose.setOnClickListener {
                // Tells the view model whether a categories card is in the current list, then
                // closes without setting any fragment result.
                viewModel.onCategoriesToggled(filterAdapter.currentList.any { it is CategoriesListItem })
                dialog?.cancel()
            }
        }
    }

    private fun setupOnShowListener(bottomSheetDialog: BottomSheetDialog) = bottomSheetDialog.setOnShowListener { dialog1 ->
        val parentLayout = (dialog1 as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
        if (parentLayout is FrameLayout) {
            parentLayout.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(parentLayout).apply {
                peekHeight = resources.displayMetrics.heightPixels
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = false
            }.also {
                bottomSheetBehavior = it
            }
        }
    }

    private fun showButtonLoading(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                // The bounds transition runs only when loading starts. When loading ends, the
                // button switches back at once.
                TransitionManager.beginDelayedTransition(root, ChangeBounds())
                applyFilterButton.hoffIsLoading = true
            } else {
                applyFilterButton.hoffIsLoading = false
            }
        }
    }

    private fun updateButtonState(count: Int) {
        // A positive count shows the plural text with that count and enables the button. For
        // example, 3 picks quantity 3 and formats it as 3. A count of zero or less shows the
        // nothing-found message and disables the button.
        if (count > 0) {
            binding.applyFilterButton.apply {
                this@apply.text = this@FilterFragment.resources.getQuantityString(R.plurals.filters_product_found_count, count, count)
                enable()
            }
        } else {
            binding.applyFilterButton.apply {
                this@apply.text = getString(R.string.filters_nothing_found_message)
                disable()
            }
        }
    }

    private fun showLoading(visible: Boolean) {
        binding.progressFilters.isVisible = visible
    }
    //endregion

    companion object {

        @Suppress("LongParameterList")
        fun newInstance(
            type: FilterScreenType,
            categoryId: String,
            articul: String? = null,
            productId: String? = null,
            offers: String? = null,
            query: String? = null,
            filterMap: HashMap<String, String>? = null,
            sortParams: SortParams,
            categories: List<ProductsNewModel.RelatedCategory>
        ): FilterFragment {
            // Null optional strings become empty strings, and a null filterMap becomes an empty
            // map before its keys are normalized. Everything is stored as one Parcelable under
            // FILTER_PARAM.
            val fragment = FilterFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                FILTER_PARAM,
                FilterFragmentParameters(
                    articul = articul.orEmpty(),
                    categoryId = categoryId,
                    filterMap = normalizeKeys(filterMap ?: HashMap()),
                    filterScreenType = type,
                    offers = offers.orEmpty(),
                    productId = productId.orEmpty(),
                    query = query.orEmpty(),
                    sortParams = sortParams,
                    categories = categories
                )
            )
            fragment.arguments = bundle
            return fragment
        }

        private fun normalizeKeys(filterMap: HashMap<String, String>): HashMap<String, String> {
            return HashMap<String, String>().apply {
                for ((key, value) in filterMap) {
                    // Each key keeps only the part before its first underscore. For example,
                    // "color_12" becomes "color", and a key with no underscore is unchanged. Keys
                    // that share a prefix, such as "size_1" and "size_2", collapse into one entry.
                    // HashMap iteration order decides which value survives.
                    this[key.split("_").first()] = value
                }
            }
        }

        /**
         * The argument key that both newInstance and parameters use.
         */
        private const val FILTER_PARAM = "ARG_PARAMETERS"
    }
}
