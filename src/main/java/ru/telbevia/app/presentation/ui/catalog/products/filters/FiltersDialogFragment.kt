/*
 * Shows product filters in a full-height bottom sheet and keeps the user's choices in a string map
 * keyed by bare filter id. After each change it asks the presenter for a matching product count,
 * and the presenter answers through the FiltersView methods. Parameters are read lazily from the
 * arguments built by newInstance, and onCreate feeds them to the DI component before Moxy attaches
 * the presenter. Edits in the main list reach filterChanged, and chip removals reach removeFilter;
 * both update filterMap, the chip list and the count request. On apply, the map is rebuilt with
 * "filter_" keys and spaces removed, handed to the callback, and the dialog is cancelled.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.databinding.BottomSheetFiltersBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.mvp.catalog.products.filters.FiltersPresenter
import ru.telbevia.app.presentation.mvp.catalog.products.filters.FiltersView
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.dpToPx
import ru.telbevia.app.presentation.utills.extension.hideKeyboard
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.disable
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType
import timber.log.Timber

class FiltersDialogFragment : MvpAppCompatDialogFragment(), FiltersView, View.OnClickListener {

	@InjectPresenter
	lateinit var presenter: FiltersPresenter

	private var binding: BottomSheetFiltersBinding? = null
	private var dialog: Dialog? = null

	/**
	 * Fails with IllegalArgumentException when the arguments lack the parcelable packed by
	 * newInstance; the lazy is unsynchronized (NONE).
	 */
	private val parameters: FiltersDialogParameters by lazy(LazyThreadSafetyMode.NONE) {
		val extra = arguments?.get(ARG_PARAMETERS)
		if (extra !is FiltersDialogParameters) {
			throw IllegalArgumentException(
				"Extra with key \"$ARG_PARAMETERS\" from type " +
					FiltersDialogParameters::class.java.canonicalName + " was not found"
			)
		}
		extra
	}
	private val autoTransition: AutoTransition by uiLazy { AutoTransition() }

	/**
	 * Working copy, so edits never touch parameters.filterMap; values are the encoded selections
	 * produced by getFilterValue.
	 */
	private val filterMap: HashMap<String, String> by lazy { HashMap(parameters.filterMap) }

	private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
	private var filterAppliedCallback: ((HashMap<String, String>) -> Unit)? = null
	private var dismissListener: (() -> Unit)? = null
	private var focusedPosition: Int? = null
	/**
	 * Set only by the apply button; onDismiss reads it to tell applying apart from leaving.
	 */
	private var filtersApplied = false

	/**
	 * The recycler has nested scrolling off inside filtersNestedScrollView, so scrolling goes
	 * through the outer view to the item's y plus 16dp. The NullPointerException catch covers
	 * binding being gone after the view is destroyed.
	 */
	private val focusChangeListener: (Int) -> Unit = { position ->
		focusedPosition = position
		try {
			expandBottomSheetState()
			val layoutManager = binding!!.filtersRecycler.layoutManager
			val view = layoutManager?.findViewByPosition(position)
			if (view != null) {
				val scrollY = view.y + requireContext().dpToPx(16f)
				binding!!.filtersNestedScrollView.smoothScrollTo(0, scrollY.roundToInt())
			}
		} catch (e: NullPointerException) {
			Timber.d(e)
		}
	}

	private val filterAdapter: FiltersAdapter by uiLazy {
		FiltersAdapter(
			this::filterChanged,
			focusChangeListener
		)
	}

	private val selectedFiltersAdapter: SelectedFilterAdapter by uiLazy {
		// The second lambda scrolls the chip list back to its first chip.
		SelectedFilterAdapter(this::removeFilter) {
			binding!!.selectedFiltersRecycler.smoothScrollToPosition(0)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection must come before super.onCreate, because the Moxy delegate started there asks
		// providePresenter, which returns this injected field.
		App
			.appComponent
			.filtersComponentBuilder()
			.setType(parameters.filterScreenType)
			.setFilters(filterMap)
			.setId(parameters.categoryId)
			.setArticul(parameters.articul)
			.setProductId(parameters.productId)
			.setOffers(parameters.offers)
			.query(parameters.query)
			.setSortParams(parameters.sortParams)
			.build()
			.injectFiltersDialog(this)

		super.onCreate(savedInstanceState)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		super.onCreateDialog(savedInstanceState)
		// The binding is inflated here rather than in onCreateView, so setupViews must run after
		// it is assigned and set as content.
		binding = BottomSheetFiltersBinding.inflate(requireContext().inflater())

		val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog).also {
			// Registered before the dialog is shown, so onDialogShown runs on first appearance.
			it.setupShowListener()
			it.setContentView(binding!!.root)
		}
		dialog = bottomSheetDialog
		setupViews()
		return bottomSheetDialog
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// Leaving without pressing apply is tracked as clearing filters.
		if (!filtersApplied) {
			presenter.trackFiltersCleared()
		}
	}

	@ProvidePresenter
	fun providePresenter(): FiltersPresenter {
		return presenter
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// Apply also calls cancel, so this listener fires after applying as well as on back or
		// outside tap.
		dismissListener?.invoke()
	}

	override fun onDestroy() {
		filterAppliedCallback = null
		super.onDestroy()
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.clearFilters -> clearAllFilters()
			R.id.applyFilter -> {
				filtersApplied = true
				// Tracked names come from the chip adapter, while the callback gets prefixed keys,
				// e.g. {"12":"4+9"} becomes {"filter_12":"4+9"}.
				presenter.trackFiltersApplied(ArrayList(selectedFiltersAdapter.filters.map { it.name }))
				filterAppliedCallback?.invoke(buildFilterParams(filterMap))
				dialog?.cancel()
			}
		}
	}

	override fun onDestroyView() {
		presenter.onDestroy()
		super.onDestroyView()
		// Binding is nulled last; any later view callback using binding!! would throw.
		binding = null
	}

	override fun applyData(filter: List<FilterModel.Filter>) {
		// Wrap-content replaces the fixed 80% height from setupBottomSheetHeight once data
		// arrives; each filter is then passed to the chip adapter to seed the chips.
		binding!!.filtersRecycler.layoutParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT
		)
		filterAdapter.submitList(filter)
		addSelectedFilters(filter)
	}

	override fun updateButtonState(count: Int) {
		binding!!.run {
			with(filtersNestedScrollView) {
				layoutParams = CoordinatorLayout.LayoutParams(
					CoordinatorLayout.LayoutParams.MATCH_PARENT,
					CoordinatorLayout.LayoutParams.WRAP_CONTENT
				).apply {
					behavior = AppBarLayout.ScrollingViewBehavior(this@FiltersDialogFragment.context, null)
					setMargins(0, 0, 0, 0)
				}
			}
			applyFilter.show()
			// For example count 3 picks the plural form for 3 and formats 3 into it; zero or
			// negative shows the nothing-found message.
			applyFilter.text = if (count > 0) {
				root.context.resources.getQuantityString(
					R.plurals.filters_product_found_count,
					count,
					count
				)
			} else {
				root.context.getString(R.string.filters_nothing_found_message)
			}
		}
	}

	override fun hideLoading() {
		binding!!
			.progressFilters
			.hideGone()
	}

	override fun showLoading() {
		binding!!
			.progressFilters
			.show()
	}

	override fun showButtonLoading() {
		binding!!.let {
			// Animates the bounds change as the progress appears, then hides the keyboard and
			// disables apply until the count returns.
			TransitionManager.beginDelayedTransition(it.root, ChangeBounds())
			it.progressButton.show()
			it.applyFilter.apply {
				show()
				activity?.hideKeyboard()
				disable()
			}
		}
	}

	override fun hideButtonLoading() {
		binding!!.progressButton.hideGone()
		binding!!.applyFilter.enable()
	}

	override fun showError(msg: String) {
		showShortToast(msg)
	}

	override fun onKeyboardOpen() {
		// Hides the apply area while the keyboard is up so it does not cover the fields.
		binding?.applyButtonContainer?.apply {
			visibility = View.GONE
		}
	}

	override fun onKeyboardClose() {
		binding?.applyButtonContainer?.apply {
			visibility = View.VISIBLE
		}
	}

	fun setDismissListener(listener: () -> Unit) {
		dismissListener = listener
	}

	private fun DialogInterface.onDialogShown() {
		val bottomSheet = (this as? BottomSheetDialog)
			?.findViewById<View>(R.id.design_bottom_sheet)
		// If the Material sheet container is not found, bottomSheetBehavior stays null and
		// expandBottomSheetState does nothing. Peek height equal to screen height plus
		// skipCollapsed makes the sheet open expanded and hide rather than collapse.
		if (bottomSheet is FrameLayout) {
			bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
			bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
				.apply {
					peekHeight = resources.displayMetrics.heightPixels
					skipCollapsed = true
					state = BottomSheetBehavior.STATE_EXPANDED
				}
		}
	}

	private fun addSelectedFilters(filters: List<FilterModel.Filter>) {
		filters.forEach(selectedFiltersAdapter::toggleFilter)
	}

	private fun clearAllFilters() {
		// With nothing selected there is no tracking and no count request.
		if (filterMap.isEmpty()) return
		presenter.trackFiltersCleared()
		filterMap.clear()
		filterAdapter.resetHolders()
		selectedFiltersAdapter.clearFilters()
		// An empty map means the count is requested with no filters.
		presenter.getProductCountByFilter(HashMap())
	}

	private fun expandBottomSheetState() {
		if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
			bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}

	private fun filterChanged(filter: FilterModel.Filter) {
		// A cleared filter is dropped and tracked; otherwise its encoded value replaces any
		// earlier one.
		if (isFilterCleared(filter)) {
			filterMap.remove(filter.id)
			presenter.trackFilterSelected(filter.name)
		} else {
			filterMap[filter.id] = getFilterValue(filter)
		}
		updateSelectedFilters(filter)
		presenter.getProductCountByFilter(buildFilterParams(filterMap))
	}

	private fun buildFilterParams(
		map: HashMap<String, String>
	): HashMap<String, String> = hashMapOf<String, String>()
		.also {
			map.forEach { (filterId, filterValue) ->
				val value = filterValue.replace(" ", "").trim()
				it["$FILTER_PREFIX$filterId"] = value
			}
		}

	private fun getFilterValue(filter: FilterModel.Filter) = when (filter.type.filterVariation) {
		FilterMapper.FilterVariations.LIST,
		FilterMapper.FilterVariations.COLOR -> {
			// Selected ids 4 and 9 become "4+9".
			filter.getSelectedValueIds().joinToString(FILTER_AND_SEPARATOR)
		}

		FilterMapper.FilterVariations.RADIO -> {
			// Default ", " separator; buildFilterParams later strips the space, so ids 4 and 9 end
			// up "4,9".
			filter.getSelectedValueIds().joinToString()
		}

		FilterMapper.FilterVariations.CHECKBOX -> {
			filter.type.value ?: ""
		}

		FilterMapper.FilterVariations.SLIDER -> {
			filter.type.range ?: ""
		}

		else -> ""
	}

	/**
	 * Ids of selected values in list order; a null values list yields an empty list.
	 */
	private fun FilterModel.Filter.getSelectedValueIds(): List<Long> = type
		.values
		?.filter { it.isSelected }
		?.map { it.id }
		?: emptyList()

	private fun setupViews() {
		presenter.trackPageView()
		setupBottomSheetHeight()
		setupFiltersRecycler()
		setupButtons()
		setupSelectedFiltersList()
	}

	private fun setupSelectedFiltersList() {
		// The first count request uses the incoming map, so the button text reflects preselected
		// filters.
		presenter.getProductCountByFilter(buildFilterParams(filterMap))
		binding!!.selectedFiltersRecycler.show()
	}

	private fun setupButtons() {
		binding!!.run {
			clearFilters.setOnClickListener(this@FiltersDialogFragment)
			applyFilter.setOnClickListener(this@FiltersDialogFragment)
		}
	}

	private fun setupBottomSheetHeight() {
		binding!!.filtersRecycler.apply {
			layoutParams = LinearLayout
				.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
				)
				.apply {
					// 80% of screen height, e.g. 2000px gives 1600.
					height = (this@FiltersDialogFragment.resources.displayMetrics.heightPixels * 0.8).toInt()
				}
		}
	}

	private fun setupFiltersRecycler() {
		binding!!.filtersRecycler.apply {
			isNestedScrollingEnabled = false
			adapter = filterAdapter
			addItemDecoration(
				DividerItemDecoration(
					requireContext(),
					R.drawable.divider
				)
			)
		}
		binding!!.selectedFiltersRecycler.adapter = selectedFiltersAdapter
		// No item animator on the chip list; its visibility changes use TransitionManager instead.
		binding!!.selectedFiltersRecycler.itemAnimator = null
	}

	private fun isFilterCleared(filter: FilterModel.Filter): Boolean {
		// Cleared means no range and no selected values, plus either the filter's own flag is off
		// or its id is already in the map. A slider with range "10-20" is never cleared; an
		// unflagged checkbox with no values is.
		val isItemCleared =
			(!filter.type.isSelected || filterMap.containsKey(filter.id)) &&
				filter.type.range.isNullOrEmpty() &&
				filter.type.values?.count { it.isSelected }.orZero() < 1
		return isItemCleared
	}

	private fun updateSelectedFilters(filter: FilterModel.Filter) {
		selectedFiltersAdapter.toggleFilter(filter)
		binding!!.run {
			TransitionManager.beginDelayedTransition(root, autoTransition)
			// Chips show only while at least one filter is stored.
			selectedFiltersRecycler.setVisibleOrGone(filterMap.isNotEmpty())
		}
	}

	private fun removeFilter(item: FilterModel.Filter) {
		presenter.trackFilterSelected(item.name)
		// Asks the main list to rebind that item so it drops the removed selection before the map
		// changes.
		filterAdapter.rebindFilter(item)
		filterMap.remove(item.id)

		if (filterMap.isEmpty()) {
			binding!!.run {
				TransitionManager.beginDelayedTransition(root, autoTransition)
				selectedFiltersRecycler.hideGone()
			}
		}
		// The count is requested even when the map has just become empty.
		presenter.getProductCountByFilter(buildFilterParams(filterMap))
	}

	private fun BottomSheetDialog.setupShowListener() {
		setOnShowListener { di -> di.onDialogShown() }
	}

	companion object {
		private const val FILTER_AND_SEPARATOR = "+"
		private const val ARG_PARAMETERS = "ARG_PARAMETERS"
		private const val FILTER_PREFIX = "filter_"

		fun newInstance(
			type: FilterScreenType,
			categoryId: String? = null,
			articul: String? = null,
			productId: String? = null,
			offers: String? = null,
			query: String? = null,
			map: HashMap<String, String>? = null,
			sortParams: SortParams,
			filterApplied: (HashMap<String, String>) -> Unit
		): FiltersDialogFragment = FiltersDialogFragment().apply {
			// The callback lives on the instance, not in the bundle; null arguments become empty
			// strings and a missing map becomes empty.
			filterAppliedCallback = filterApplied
			arguments = Bundle().apply {
				putParcelable(
					ARG_PARAMETERS,
					FiltersDialogParameters(
						articul = articul ?: "",
						categoryId = categoryId ?: "",
						filterMap = (map ?: HashMap()).normalizeFilterKeys(),
						filterScreenType = type,
						offers = offers ?: "",
						productId = productId ?: "",
						query = query ?: "",
						sortParams = sortParams
					)
				)
			}
		}

		// Keys come in prefixed (e.g. "filter_<id>"); only the part after the last "_" is kept.
		private fun HashMap<String, String>.normalizeFilterKeys(): HashMap<String, String> {
			val map = hashMapOf<String, String>()
			forEach { (key, value) ->
				val normalizedKey = key.split("_").last()
				map[normalizedKey] = value
			}
			return map
		}
	}
}
