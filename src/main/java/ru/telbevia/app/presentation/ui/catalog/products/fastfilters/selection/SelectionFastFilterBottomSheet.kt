/*
 * Shows the values of one filter in a fully expanded bottom-sheet dialog and reports the user's
 * choice through two callbacks. In onCreate, a component built from the filter and strategy
 * arguments injects the presenter. The presenter pushes values into the list through
 * populateFilterValues, and tapping an item calls presenter.selectItem. Apply passes
 * presenter.buildFilter() to onApply and closes the dialog. Clear goes to presenter.clearFilters,
 * and any sendClearEvent the presenter issues is forwarded to onClear.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetFastFilterSelectionBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.adapters.SelectionFastFilterAdapter
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.selection.behavior.SelectionFastFilterStrategy
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.core_ui.inflater

class SelectionFastFilterBottomSheet : MvpAppCompatDialogFragment(), SelectionFastFilterView {

    private var _binding: BottomSheetFastFilterSelectionBinding? = null
    /**
     * Kept so that the click handlers can cancel the dialog built in onCreateDialog.
     */
    private var dialog: Dialog? = null
    /**
     * These callbacks are set only in newInstance and are not put into arguments. An instance
     * restored by the system has them null, so it closes in onCreate.
     */
    private var onApply: ((FilterModel.Filter) -> Unit)? = null
    private var onClear: ((FilterModel.Filter, Int) -> Unit)? = null

    /**
     * providePresenter returns this field, so the presenter library keeps the instance injected in
     * onCreate rather than creating its own.
     */
    @InjectPresenter
    lateinit var presenter: SelectionFastFilterPresenter

    /**
     * Read from the arguments on first use in onCreate. A missing or wrongly typed entry throws
     * IllegalArgumentException instead of yielding null.
     */
    private val filterArg: FilterModel.Filter by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_FILTER)
        value as? FilterModel.Filter ?: throw IllegalArgumentException(
            "Extra with key \"$ARG_FILTER\" from type ${FilterModel.Filter::class.java.canonicalName} was not found"
        )
    }
    private val strategyArg: SelectionFastFilterStrategy by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_STRATEGY)
        value as? SelectionFastFilterStrategy ?: throw IllegalArgumentException(
            "Extra with key \"$ARG_STRATEGY\" from type ${SelectionFastFilterStrategy::class.java.canonicalName} was not found"
        )
    }

    /**
     * Built on first access in setupList, after injection, so presenter is already set. Item taps
     * go straight to presenter.selectItem.
     */
    private val adapter by lazy {
        SelectionFastFilterAdapter(presenter::selectItem)
    }

    /**
     * Valid only between onCreateDialog and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @ProvidePresenter
    fun providePresenter(): SelectionFastFilterPresenter = presenter

    override fun populateFilterValues(items: List<FilterModel.Filter.FilterType.FilterValue>) {
        adapter.submitList(items)
    }

    override fun sendClearEvent(
        filter: FilterModel.Filter,
        clearedFiltersSize: Int,
    ) {
        // When onClear is null, the event is dropped without notice.
        onClear?.invoke(filter, clearedFiltersSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate, because that call asks providePresenter for
        // the presenter, and providePresenter reads the lateinit field.
        App.appComponent.getFastSelectionFilters()
            .create(filterArg, strategyArg).inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from super is discarded in favour of a BottomSheetDialog with the
        // AdjustBottomSheetDialog style. The binding is inflated here because it becomes the
        // dialog's content.
        super.onCreateDialog(savedInstanceState)
        _binding = BottomSheetFastFilterSelectionBinding.inflate(requireContext().inflater())
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AdjustBottomSheetDialog).apply {
            setContentView(binding.root)
            setCanceledOnTouchOutside(true)
        }
        dialog = bottomSheetDialog
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // These steps run after onCreateDialog has set binding.root as the dialog content, so root
        // already has the parent that setupBehavior needs.
        setupBehavior()
        setupList()
        bindClickListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until onCreateDialog runs again.
        _binding = null
    }

    private fun bindClickListeners() = with(binding) {
        btnApply.setOnClickListener { onApplyClick() }
        // Tapping the empty top space counts as cancelling.
        spaceTop.setOnClickListener { onCancelClick() }
        tvClear.setOnClickListener { onClearClick() }
    }

    private fun onApplyClick() {
        // If onApply is null, the filter is still built but goes nowhere, and the dialog closes
        // anyway.
        onApply?.invoke(presenter.buildFilter())
        dialog?.cancel()
    }

    private fun onCancelClick() {
        dialog?.cancel()
    }

    private fun onClearClick() = presenter.clearFilters()

    private fun setupList() {
        val divider = DividerItemDecoration(requireContext(), R.drawable.divider, 18)
        binding.recycleView.addItemDecoration(divider)
        binding.recycleView.adapter = adapter
    }

    private fun setupBehavior() = with(binding) {
        tvTitle.text = filterArg.name
        // root's parent is the sheet container inside BottomSheetDialog. BottomSheetBehavior.from
        // throws IllegalArgumentException if that view carries no BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(root.parent as View)
        behavior.apply {
            // Combined with STATE_EXPANDED, the sheet opens at full content height, and dragging
            // it down hides it instead of stopping at a collapsed height.
            skipCollapsed = true
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private const val ARG_FILTER = "ARG_FILTER"
        private const val ARG_STRATEGY = "ARG_STRATEGY"

        fun newInstance(
            item: FilterModel.Filter,
            strategy: SelectionFastFilterStrategy,
            onFastFilterApply: (FilterModel.Filter) -> Unit,
            onFastFilterClear: (FilterModel.Filter, Int) -> Unit,
        ): SelectionFastFilterBottomSheet {
            return SelectionFastFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    // Filter and strategy are stored as Parcelable arguments so that the lazy
                    // properties can read them in onCreate for injection.
                    putParcelable(ARG_FILTER, item)
                    putParcelable(ARG_STRATEGY, strategy)
                }
                onApply = onFastFilterApply
                onClear = onFastFilterClear
            }
        }
    }
}
