/*
 * Holds the chosen range for one filter and clamps typed input to the filter's min and max. The
 * constructor parses the stored range string and queues the initial view commands. Every input
 * method and resetRange replaces the RangeModel with a copy and pushes it back to the view, and
 * buildFilter turns the current range into an updated copy of the filter.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range

import moxy.InjectViewState
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.models.RangeModel

@InjectViewState
class RangeFastFilterPresenter(
    private val filter: FilterModel.Filter
) : BasePresenter<RangeFastFilterView>() {

    private var range: RangeModel

    /**
     * Trims and parses the text, so " 42 " gives 42; blank or non-numeric text gives null, and the
     * callers then keep the current value.
     */
    private fun parseInput(value: String) = value.trim().let {
        if (it.isBlank()) null else it.toIntOrNull()
    }

    init {
        // A range filter without min or max fails here, when the presenter is constructed.
        val min = checkNotNull(filter.type.min) { "Range filter should contains minimum value" }
        val max = checkNotNull(filter.type.max) { "Range filter should contains maximum value" }
        // The stored range has the form left_right: "100_500" with bounds 0..1000 gives 100 and
        // 500, a single "300" gives 300 for both sides, and an unreadable or out-of-bounds side
        // falls back to min or max.
        val currentRangeText = filter.type.range?.takeIf { it.isNotBlank() }?.split("_")
        val currentLeftRange = currentRangeText?.firstOrNull()?.toIntOrNull()
            ?.takeIf { it in (min..max) } ?: min
        val currentRightRange = currentRangeText?.lastOrNull()?.toIntOrNull()
            ?.takeIf { it in (min..max) } ?: max
        range =
            RangeModel(min, max, currentLeftRange, currentRightRange)

        if (filter.id == "price") {
            viewState.setupUnits("₽")
        } else {
            filter.type.unit?.let { viewState.setupUnits(it) }
        }

        viewState.populateView(range)
        viewState.setupRangeValues(range)
    }

    fun resetRange() {
        // The left value is captured before the reset because sendClearedEvent reports the value
        // that was selected.
        val clearRange = range.currentLeft
        range = range.copy(currentLeft = range.left, currentRight = range.right)

        viewState.populateView(range)
        viewState.setupRangeValues(range)
        viewState.sendClearedEvent(filter, clearRange)
    }

    fun buildFilter(): FilterModel.Filter {
        return filter.copy(
            type = filter.type.copy(
                range = range.getCurrentRangeKey(),
                selectionTimeStamp = System.currentTimeMillis()
            )
        )
    }

    fun onMinInput(text: String) {
        val value = parseInput(text) ?: range.currentLeft
        // For example, with bounds 0..1000 the input "5000" becomes 1000.
        val boundedValue = value.coerceIn(range.left, range.right)
        range = range.copy(currentLeft = boundedValue)

        viewState.populateView(range)
        viewState.setupRangeValues(range)
    }

    fun onSliderValues(values: MutableList<Float>) {
        // The float thumb values are truncated with toInt, and the slider is not set again here
        // because its own values are the source.
        range = range.copy(
            currentLeft = values[0].toInt(), currentRight = values[1].toInt()
        )

        viewState.populateView(range)
    }

    fun onMaxInput(text: String) {
        val value = parseInput(text) ?: range.currentRight
        val boundedValue = value.coerceIn(range.left, range.right)
        range = range.copy(currentRight = boundedValue)

        viewState.populateView(range)
        viewState.setupRangeValues(range)
    }

    fun onRangeInput(leftValue: String, rightValue: String) {
        val from = parseInput(leftValue) ?: range.currentLeft
        val to = parseInput(rightValue) ?: range.currentRight
        range = range.copy(
            currentLeft = from.coerceIn(range.left, range.right),
            currentRight = to.coerceIn(range.left, range.right)
        )

        viewState.populateView(range)
        viewState.setupRangeValues(range)
    }
}
