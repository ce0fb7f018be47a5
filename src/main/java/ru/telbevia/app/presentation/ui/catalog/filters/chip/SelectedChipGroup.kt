/*
 * Renders the currently selected catalog filters as a row of removable chips followed by one
 * "clear" chip, and reports whether the row has anything worth showing. updateItems drives
 * everything: it clears the group, keeps only selected checkbox, chip-list and range items,
 * inflates one chip per item, and dispatches it by item type and filter key to a binder that sets
 * its text and icon. A binder removes its own chip when nothing in the item is selected. Chip
 * clicks go to the remove listener with the item id; the clear chip goes to the clear-all
 * listener.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.chip

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.telbevia.app.R
import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.databinding.SingleChipLayoutClearBinding
import ru.telbevia.app.databinding.SingleChipLayoutMarkedBinding
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType
import ru.telbevia.app.presentation.ui.catalog.filters.data.RangeModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.chip.ColorChipFilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.CheckboxCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.ChipCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.RangeCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.base.BaseDelegateItem
import ru.telbevia.app.presentation.ui.catalog.filters.utils.OnClearAllListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.OnRemoveFilterListener
import ru.telbevia.app.presentation.ui.catalog.filters.utils.colorDrawableOrNull
import ru.telbevia.core_ui.getDrawableCompat

open class SelectedChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    /**
     * Set through the setters below; until then, chip clicks are ignored.
     */
    private var removeListener: OnRemoveFilterListener? = null
    private var clearAllListener: OnClearAllListener? = null
    /**
     * Replaced on every updateItems call, so only the latest caller is notified.
     */
    private var isVisibleCallback: ((Boolean) -> Unit)? = null

    companion object {}

    /**
     * The clear chip is always present, so fewer than two children means no filter chip survived
     * binding and the row should be hidden.
     */
    private fun updateVisibility() {
        if (childCount < 2) isVisibleCallback?.invoke(false) else isVisibleCallback?.invoke(true)
    }

    private fun addClearChip() {
        SingleChipLayoutClearBinding.inflate(
            LayoutInflater.from(context), this, true
        ).root.apply {
            text = Html.fromHtml("<u>Очистить фильтры</u>")

            setOnClickListener { clearAllListener?.onClearAll() }
        }
    }

    /**
     * Keeps input order and drops every other item type, so bindChip's error branch is never hit
     * from updateItems. A chip-list item counts when any one of its values is selected.
     */
    private fun filterSelected(items: List<BaseDelegateItem>): List<BaseDelegateItem> {
        val selectedItemList = mutableListOf<BaseDelegateItem>()

        items.forEach { item ->
            if (item is CheckboxCardItem && item.value.isSelected) selectedItemList.add(item.copy())
            else if (item is ChipCardItem && item.values.any { it.isSelected }) selectedItemList.add(
                item.copy()
            )
            else if (item is RangeCardItem && item.rangeModel.isSelected) selectedItemList.add(
                item.copy()
            )
        }

        return selectedItemList
    }

    /**
     * Values are compared as whole numbers after toInt. Example with bounds 0..100: 50..50 is
     * single (checked first), 20..100 is min-only, 0..80 is max-only, 20..80 is a range. A
     * selection touching both bounds with unequal ends, such as 0..100, matches no case and throws
     * IllegalStateException.
     */
    private fun formatSliderLabel(item: RangeModel): String {
        val min = item.minValue.toInt()
        val max = item.maxValue.toInt()
        val currentMin = item.currentMinValue.toInt()
        val currentMax = item.currentMaxValue.toInt()

        val isSingle = currentMin == currentMax
        val isMinOnly = currentMax == max && currentMin > min
        val isMaxOnly = currentMax < max && currentMin == min
        val isRange = currentMin > min && currentMax < max

        return when {
            isSingle -> context.getString(
                R.string.fast_filter_slider_single, item.name, item.unit, currentMin
            )

            isMinOnly -> context.getString(
                R.string.fast_filter_slider_min, item.name, item.unit, currentMin
            )

            isMaxOnly -> context.getString(
                R.string.fast_filter_slider_max, item.name, item.unit, currentMax
            )

            isRange -> context.getString(
                R.string.fast_filter_slider_range, item.name, item.unit, currentMin, currentMax
            )

            else -> error("current max < current min")
        }
    }

    /**
     * Same case rules as formatSliderLabel, but the strings take only the formatted prices,
     * without name or unit.
     */
    private fun formatPriceLabel(item: RangeModel): String {
        val min = item.minValue.toInt()
        val max = item.maxValue.toInt()
        val currentMin = item.currentMinValue.toInt()
        val currentMax = item.currentMaxValue.toInt()

        val isSingle = currentMin == currentMax
        val isMinOnly = currentMax == max && currentMin > min
        val isMaxOnly = currentMax < max && currentMin == min
        val isRange = currentMin > min && currentMax < max

        val formatCurrentMinPrice = formatPrice(currentMin)
        val formatCurrentMaxPrice = formatPrice(currentMax)

        return when {
            isSingle -> context.getString(R.string.fast_filter_price_single, formatCurrentMinPrice)
            isMinOnly -> context.getString(R.string.fast_filter_price_min, formatCurrentMinPrice)
            isMaxOnly -> context.getString(R.string.fast_filter_price_max, formatCurrentMaxPrice)
            isRange -> context.getString(
                R.string.fast_filter_price_range, formatCurrentMinPrice, formatCurrentMaxPrice
            )

            else -> error("current max < current min")
        }
    }

    /**
     * Has no max-only case, and its range test is inclusive, so any in-bounds pair not caught
     * earlier is shown as a range. Example with bounds 1..5: 3..5 is min-only, 1..5 and 1..3 are
     * ranges.
     */
    private fun formatRatingLabel(item: RangeModel): String {
        val min = item.minValue.toInt()
        val max = item.maxValue.toInt()
        val currentMin = item.currentMinValue.toInt()
        val currentMax = item.currentMaxValue.toInt()

        val isSingle = currentMin == currentMax
        val isMinOnly = currentMax == max && currentMin > min
        val isRange = currentMin >= min && currentMax <= max

        return when {
            isSingle -> context.getString(R.string.fast_filter_rating_single, currentMin)
            isMinOnly -> context.getString(R.string.fast_filter_rating_min, currentMin)
            isRange -> context.getString(R.string.fast_filter_rating_range, currentMin, currentMax)
            else -> error("current max < current min")
        }
    }

    /**
     * Example: 1500000 becomes "1 500 000". The pattern comes from the default locale, and fresh
     * default-locale symbols replace the locale's grouping separator with a space.
     */
    private fun formatPrice(value: Int): String {
        val formatter = DecimalFormat().apply {
            isGroupingUsed = true
            groupingSize = 3
            decimalFormatSymbols = DecimalFormatSymbols().apply {
                groupingSeparator = ' '
            }
        }
        return formatter.format(value)
    }

    private fun bindCheckboxChip(chip: Chip, item: CheckboxCardItem) {
        // The chip is already attached when binding runs, so removing it here drops it from the
        // row and from the child count used by updateVisibility.
        if (!item.value.isSelected) {
            removeView(chip)
            return
        }

        chip.text = chip.context.getString(R.string.base_filter_single, item.name)
    }

    /**
     * Only the first selected value decides the icon; a value that is not a ColorChipFilterModel
     * yields a null hex color for colorDrawableOrNull. Text is then set by bindListChip.
     */
    private fun bindColorChip(chip: Chip, item: ChipCardItem) {
        val selectedItems = item.values.filterTo(mutableListOf()) { it.isSelected }

        if (selectedItems.isEmpty()) {
            removeView(chip)
            return
        }

        chip.isChipIconVisible = true
        val firstSelected = selectedItems[0]

        // The multicolor option gets its own icon instead of a color circle
        chip.chipIcon = if (firstSelected.id != 1733L && firstSelected.name != "Мультиколор") {
            colorDrawableOrNull(chip.context, (selectedItems[0] as? ColorChipFilterModel)?.hexColor)
        } else {
            chip.context.getDrawableCompat(R.drawable.ic_multicolor_circle)
        }

        bindListChip(chip, item)
    }

    private fun bindListChip(chip: Chip, item: ChipCardItem) {
        val selectedItems = item.values.filter { it.isSelected }

        if (selectedItems.isEmpty()) {
            removeView(chip)
            return
        }

        val firstSelectedName = selectedItems[0].name
        val isOneSelected = selectedItems.size == 1

        // Either the item flag or the mapper's single-pick variation switches the text to the
        // forms that include the filter name.
        val isSinglePick = item.isSingleSelect ||
                item.filterVariation == FilterMapper.FilterVariations.SINGLE_PICK_LIST

        // Example: three values selected, first named "Red", single pick: the name, "Red" and 2 go
        // into base_filter_multiple_with_name. Without single pick the filter name is omitted.
        chip.text = when {
            !isOneSelected && isSinglePick -> {
                chip.context.getString(
                    R.string.base_filter_multiple_with_name,
                    item.name,
                    firstSelectedName,
                    selectedItems.size - 1
                )
            }

            isOneSelected && isSinglePick -> {
                chip.context.getString(
                    R.string.base_filter_single_with_name, item.name, firstSelectedName
                )
            }

            isOneSelected -> {
                chip.context.getString(R.string.base_filter_single, firstSelectedName)
            }

            else -> {
                chip.context.getString(
                    R.string.base_filter_multiple, firstSelectedName, selectedItems.size - 1
                )
            }
        }
    }

    private fun bindRangeChip(chip: Chip, item: RangeCardItem) {
        // "428" is the key of the rating filter
        chip.text = when (item.key) {
            "price" -> formatPriceLabel(item.rangeModel)
            "428" -> formatRatingLabel(item.rangeModel)
            else -> formatSliderLabel(item.rangeModel)
        }

        // The key test is repeated after the text so the star icon is added only for the rating
        // filter.
        if (item.key == "428") {
            chip.isChipIconVisible = true
            chip.chipIcon = AppCompatResources.getDrawable(
                chip.context, R.drawable.ic_rating_star
            )
        }
    }

    /**
     * values.first() throws on an empty list, but filterSelected only passes chip items with at
     * least one selected value. Chip items of any other value type are removed, not shown.
     */
    private fun bindChip(chip: Chip, item: BaseDelegateItem) {
        when (item) {
            is ChipCardItem -> when (item.values.first().type) {
                FilterType.COLOR_TYPE -> bindColorChip(chip, item)
                FilterType.LIST_TYPE -> bindListChip(chip, item)
                else -> removeView(chip)
            }

            is RangeCardItem -> bindRangeChip(chip, item)
            is CheckboxCardItem -> bindCheckboxChip(chip, item)
            else -> {
                error("Wrong delegate item: ${item::class.java.name}")
            }
        }
    }

    private fun setView(itemList: List<BaseDelegateItem>) {
        itemList.forEach { item ->
            SingleChipLayoutMarkedBinding.inflate(
                LayoutInflater.from(context), this, true
            ).root.apply {
                bindChip(this, item)
                setOnCloseIconClickListener {
                    // The id must be a Number or the cast throws ClassCastException when clicked;
                    // the close icon and the chip body send the same removal.
                    removeListener?.onRemoveFilter((item.id as Number).toLong())
                }

                setOnClickListener {
                    removeListener?.onRemoveFilter((item.id as Number).toLong())
                }
            }
        }
    }

    /**
     * Order matters: old chips go first, filter chips are bound before the clear chip so it ends
     * up last, and visibility is computed after binding so removed chips are not counted.
     */
    fun updateItems(newList: List<BaseDelegateItem>, isVisible: (Boolean) -> Unit) {
        isVisibleCallback = isVisible

        removeAllViews()
        setView(filterSelected(newList))
        addClearChip()
        updateVisibility()
    }

    fun setClearAllListener(clearAllListener: OnClearAllListener) {
        this.clearAllListener = clearAllListener
    }

    fun setRemoveListener(onRemoveFilterListener: OnRemoveFilterListener) {
        removeListener = onRemoveFilterListener
    }
}
