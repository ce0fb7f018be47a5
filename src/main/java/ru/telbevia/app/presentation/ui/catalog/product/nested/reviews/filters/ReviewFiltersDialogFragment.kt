/*
 * Shows a bottom sheet where the user picks a review sort order, a photo-only switch and rating
 * rows, then hands the choice to a callback. newInstance packs the starting values into arguments.
 * onCreateDialog inflates the binding and calls setupViews, which restores those values into
 * sortBy, selectedRatings and the switch. Each rating tap toggles selectedRatings and rebuilds the
 * whole list from the ARG_FILTERS counts, so the arguments supply the rows while the field holds
 * the current picks. Apply reads all three values at that moment and dismisses the sheet.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.filters

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import moxy.MvpAppCompatDialogFragment
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BottomSheetReviewFiltersBinding
import ru.telbevia.app.domain.global.enums.FeedbackFilterType
import ru.telbevia.app.domain.global.models.ReviewsResponse
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.RatingFilter
import ru.telbevia.core_ui.enable
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.inflater

class ReviewFiltersDialogFragment : MvpAppCompatDialogFragment() {

    /**
     * Set in onCreateDialog; getBinding throws before then, so every helper here may run only
     * after the dialog exists.
     */
    private var binding: BottomSheetReviewFiltersBinding? = null
    private fun getBinding() = binding!!

    /**
     * Built on first use in setupViews; each row tap calls selectRating with that row's id.
     */
    private val ratingsAdapter by lazy {
        asyncListDifferDelegationAdapter(
            RatingFilter.delegate(::selectRating)
        )
    }

    /**
     * Held only in this field, not in arguments; newInstance sets it. A recreated dialog has none
     * and hands the filters to the reviews screen that shows it.
     */
    private var filterApplied: ((Boolean, FeedbackFilterType, List<Long>) -> Unit)? = null

    /**
     * Ticked rating ids, each held once; the apply callback gets them as a list in the order they
     * were ticked.
     */
    private val selectedRatings = mutableSetOf<Long>()

    /**
     * Starts as NEW, but neither button gets its selected look until selectNewSort or
     * selectGoodSort runs.
     */
    private var sortBy: FeedbackFilterType = FeedbackFilterType.NEW

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are in place before the base
        // onCreate runs.
        App.appComponent.injectReviewFiltersDialogFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from super is discarded, and a BottomSheetDialog with the custom style is
        // returned in its place.
        super.onCreateDialog(savedInstanceState)

        binding = BottomSheetReviewFiltersBinding.inflate(requireContext().inflater())

        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setContentView(getBinding().root)

        // setupViews must come after the binding is set above, because it reaches the views
        // through getBinding.
        setupViews()

        return dialog
    }

    fun setupViews() = with(getBinding()) {
        filterNewFirst.setOnClickListener {
            selectNewSort()
        }
        filterGoodFirst.setOnClickListener {
            selectGoodSort()
        }

        // Arguments are never updated after newInstance, so a recreated dialog restarts from these
        // picks, not from later taps.
        arguments?.getLongArray(ARG_SELECTED_FILTERS)?.let {
            selectedRatings.clear()
            selectedRatings.addAll(it.toList())
        }

        // Restoring goes through the select functions, so it styles both buttons and also enables
        // apply. Any other FeedbackFilterType leaves sortBy at NEW with neither button styled.
        arguments?.getParcelable<FeedbackFilterType>(ARG_SORT_BY_FILTER)?.let {
            when (it) {
                FeedbackFilterType.NEW -> selectNewSort()
                FeedbackFilterType.GOOD -> selectGoodSort()
                else -> Unit
            }
        }

        // getBoolean returns false for a missing key, so this let always runs and the switch is
        // always set.
        arguments?.getBoolean(ARG_ONLY_WITH_PHOTO)?.let {
            onlyWithPhotoSwitch.isChecked = it
        }

        ratingRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                // Rows 0 to 3 get the dimen_8 bottom gap, and row 4 onward gets none. For five
                // rating rows only the last has no gap, and NO_POSITION (-1) is skipped.
                if (itemPosition in 0 until 4) {
                    outRect.bottom = resources.getDimenPixelSizeRes(R.dimen.dimen_8)
                }
            }
        })

        ratingRecycler.adapter = ratingsAdapter
        // Fills the initial rows, so restored picks show as ticked and enable apply.
        updateRatings()

        applyFilterButton.setOnClickListener {
            // A dialog the system recreated has lost the callback newInstance set, so the filters
            // go to the reviews screen that shows it, as that screen's callback sends them.
            (filterApplied ?: (parentFragment as? ReviewsFragment2)?.let { it::onFilterApplied })?.invoke(
                onlyWithPhotoSwitch.isChecked,
                sortBy,
                selectedRatings.toList(),
            )

            dismiss()
        }
    }

    private fun selectNewSort() = with(getBinding()) {
        sortBy = FeedbackFilterType.NEW

        filterNewFirst.setBackgroundResource(R.drawable.bg_filter_selected_redesign)
        filterNewFirst.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_FFFFFF
            )
        )

        filterGoodFirst.setBackgroundResource(R.drawable.bg_filter_unselected_redesign)
        filterGoodFirst.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        applyFilterButton.enable()
    }

    private fun selectGoodSort() = with(getBinding()) {
        sortBy = FeedbackFilterType.GOOD

        filterNewFirst.setBackgroundResource(R.drawable.bg_filter_unselected_redesign)
        filterNewFirst.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )

        filterGoodFirst.setBackgroundResource(R.drawable.bg_filter_selected_redesign)
        filterGoodFirst.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white_FFFFFF
            )
        )

        applyFilterButton.enable()
    }

    /**
     * Toggles the rating: with {5}, a tap on 5 gives {} and a tap on 4 gives {5, 4}. The button is
     * enabled even when the last pick is cleared.
     */
    private fun selectRating(rating: Long) {
        getBinding().applyFilterButton.enable()

        selectedRatings.firstOrNull { it == rating }?.let {
            selectedRatings -= rating
        } ?: run {
            selectedRatings += rating
        }

        updateRatings()
    }

    private fun updateRatings() {
        // Rebuilds every row from the ARG_FILTERS pairs, ticking those found in selectedRatings;
        // with no ARG_FILTERS nothing is submitted.
        arguments?.getParcelable<ReviewFilterParameters>(ARG_FILTERS)?.let { filters ->
            ratingsAdapter.submitList(filters.ratings.map {
                RatingFilter(
                    id = it.first.toLong(),
                    total = it.second,
                    isSelected = selectedRatings.contains(it.first.toLong())
                )
            }.also {
                // This only ever enables; clearing every pick never disables the button again.
                if (it.firstOrNull { filter -> filter.isSelected } != null) {
                    getBinding().applyFilterButton.enable()
                }
            })
        }
    }

    companion object {

        private const val ARG_FILTERS = "filters"
        private const val ARG_SELECTED_FILTERS = "selected_filters"
        private const val ARG_ONLY_WITH_PHOTO = "onlyWithPhoto"
        private const val ARG_SORT_BY_FILTER = "sort_by_filter"

        /**
         * Each QuantityByRating becomes a pair of value and count. The callback goes into a field,
         * not the Bundle.
         */
        fun newInstance(
            onlyWithPhoto: Boolean,
            sortBy: FeedbackFilterType,
            filters: List<ReviewsResponse.ProductReviewHeader.QuantityByRating>,
            selectedRatings: List<Long>,
            filterApplied: (Boolean, FeedbackFilterType, List<Long>) -> Unit,
        ): ReviewFiltersDialogFragment {
            return ReviewFiltersDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        ARG_FILTERS,
                        ReviewFilterParameters(filters.map { Pair(it.value, it.count) })
                    )
                    putLongArray(ARG_SELECTED_FILTERS, selectedRatings.toLongArray())
                    putBoolean(ARG_ONLY_WITH_PHOTO, onlyWithPhoto)
                    putParcelable(ARG_SORT_BY_FILTER, sortBy)
                }
                this.filterApplied = filterApplied
            }
        }
    }
}
