/*
 * Builds the rows for quick filter chips on a catalog products screen. FastFilterItem wraps a
 * FilterModel.Filter with an id, and createDelegate returns an adapter delegate that binds each
 * row. Binding runs a fixed set of helpers that style the card, title, icons and paddings based on
 * whether the filter is selected, with special handling for filter ids "416" and "428". Title text
 * for a selected filter comes from getFilterText. It picks a format from the filter variation and,
 * for sliders, from which end of the stored range moved. Prices go through toPriceString, and
 * other sliders go through formatSliderText.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.data.mappers.FilterMapper
import ru.telbevia.app.databinding.ItemFastFilterBinding
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.utills.extension.setPaddings
import ru.telbevia.core_ui.DrawableUtils
import ru.telbevia.core_ui.dpToPx
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat

class FastFilterItem(
    override val id: Long,
    val filter: FilterModel.Filter
) : Diffable<Long> {

    /**
     * Equality covers both id and filter, so a row whose filter content changed compares unequal
     * to its older copy even though its id stays the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FastFilterItem) return false
        if (id != other.id) return false
        if (filter != other.filter) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares, as 31 * hash(id) + hash(filter), so equal
     * items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + filter.hashCode()
        return result
    }

    override fun toString(): String {
        return "FastFilterItem(id=$id, filter=$filter)"
    }

    companion object {

        /**
         * Both are pixel values converted from dp once, when the companion loads, and are shared
         * by every circle drawable that buildHexDrawable creates.
         */
        private val strokeWidth = 2.dpToPx()
        private val cornerRadius = 20.dpToPx()

        fun createDelegate(
            onFastFilterItemClick: (FilterModel.Filter, View) -> Unit,
            onFastFilterItemResetClick: (FilterModel.Filter) -> Unit,
        ) = DelegateBuilder<FastFilterItem, ItemFastFilterBinding>(
            bindingInflater = ItemFastFilterBinding::inflate,
            isForViewType = { item, _, _ -> item is FastFilterItem },
        ).apply {
            // Stable ids come from the item's own id, so two items with the same id are treated as
            // the same row.
            stableId { th -> th.id }
            bind {
                with(binding) {
                    // The click passes the tapped view to the callback along with the filter, so
                    // the caller can anchor UI to the chip.
                    root.setOnClickListener { v -> onFastFilterItemClick(item.filter, v) }

                    // The helpers below set their views for both selected and unselected filters,
                    // which matters because rows are reused. The one path that can leave a view
                    // untouched is bindStartImage for filter "416" when no value is selected.
                    bindResetClick(item.filter, onFastFilterItemResetClick)
                    bindCardBackground(item.filter)
                    bindTitle(item.filter)
                    bindTitleColor(item.filter)
                    bindTitleText(item.filter)
                    bindStartImage(item.filter)
                    bindIconVisibility(item.filter)
                }
            }
        }.build()

        /**
         * Apply paddings to filter title
         */
        private fun ItemFastFilterBinding.bindTitle(filter: FilterModel.Filter) {
            // Selected filters "428" and "416" call setPaddings with no arguments. Other selected
            // filters get 12dp at the end, and unselected filters get 16dp at the end and bottom.
            if (filter.type.isSelected) {
                when (filter.id) {
                    "428", "416" -> titleText.setPaddings()
                    else -> titleText.setPaddings(end = 12.dpToPx())
                }
            } else {
                titleText.setPaddings(end = 16.dpToPx(), bottom = 16.dpToPx())
            }
        }

        /**
         * Apply reset filter handler
         */
        private fun ItemFastFilterBinding.bindResetClick(
            filter: FilterModel.Filter,
            onReset: (FilterModel.Filter) -> Unit,
        ) {
            // The close area reports the filter bound here. bindIconVisibility makes it visible
            // only for selected filters.
            closeIconFrame.setOnClickListener { onReset(filter) }
        }

        /**
         * Apply change filter tile color
         */
        private fun ItemFastFilterBinding.bindCardBackground(filter: FilterModel.Filter) {
            // Selected tiles use the same dark gray that buildHexDrawable checks swatch contrast
            // against; the color icon only shows on selected tiles.
            cardView.setCardBackgroundColor(
                root.context.getColorFromRes(
                    if (filter.type.isSelected) R.color.gray_484848
                    else R.color.gray_F1F1F1
                )
            )
        }

        /**
         * Apply image to filter tile
         */
        private fun ItemFastFilterBinding.bindStartImage(filter: FilterModel.Filter) {
            when {
                filter.type.isSelected && filter.id == "428" -> {
                    startIcon.setImageResource(R.drawable.ic_rating_star)
                }
                filter.type.isSelected && filter.id == "416" -> {
                    // Values are sorted by selectedTimeStamp before the search, so the selected
                    // value with the lowest stamp wins. For selected stamps 7, 3 and 5, the one
                    // stamped 3 is shown. If nothing is selected, colors is null and startIcon
                    // keeps its previous drawable.
                    val colors = filter.type.values
                        ?.sortedBy { it.selectedTimeStamp }
                        ?.firstOrNull { it.isSelected }

                    colors?.let {
                        // A value with id 1733 or with that exact name gets the
                        // ic_multicolor_circle drawable instead of a single-color circle. Any
                        // other value without a hexColor leaves the icon unchanged.
                        if (it.id == 1733L || it.name == "Мультиколор") {
                            startIcon.setImageDrawable(
                                root.context.getDrawableCompat(R.drawable.ic_multicolor_circle)
                            )
                        } else {
                            it.hexColor?.let { hexColor ->
                                startIcon.setImageDrawable(createHexDrawable(hexColor))
                            }
                        }
                    }
                }
                else -> startIcon.setImageDrawable(null)
            }
        }

        private fun ItemFastFilterBinding.createHexDrawable(hexColor: String): Drawable {
            return buildHexDrawable(root.context, hexColor)
        }

        /**
         * Apply text color to filter title
         */
        private fun ItemFastFilterBinding.bindTitleColor(filter: FilterModel.Filter) {
            titleText.setTextColor(
                root.context.getColorFromRes(
                    if (filter.type.isSelected) R.color.white_FFFFFF else R.color.black_191919
                )
            )
        }

        /**
         * Apply name to filter title
         */
        private fun ItemFastFilterBinding.bindTitleText(filter: FilterModel.Filter) {
            // Unselected tiles show only the filter name. Selected tiles describe the chosen
            // values via getFilterText, which throws when a selected filter lacks the data its
            // variation expects.
            titleText.text = if (filter.type.isSelected) filter.getFilterText(root.context) else filter.name
        }

        /**
         * Apply visibility to filter tile icons
         */
        private fun ItemFastFilterBinding.bindIconVisibility(filter: FilterModel.Filter) {
            val drawIcons = (filter.id == "416") || (filter.id == "428")
            // The start icon is drawn only for selected "416" and "428" filters, while the close
            // frame shows for any selected filter.
            startIcon.visibility = if (drawIcons && filter.type.isSelected) View.VISIBLE else View.GONE
            closeIconFrame.visibility = if (filter.type.isSelected) View.VISIBLE else View.GONE
        }

        // ====================== HELPERS ======================

        private fun buildHexDrawable(context: Context, hexColor: String): Drawable {
            val colorInt = DrawableUtils.parseColorOrDefault(hexColor)
            val gray = context.getColorFromRes(R.color.gray_484848)
            val white = context.getColorFromRes(R.color.color_white)

            return when {
                // A swatch whose color is low-contrast against the selected-tile gray, or is
                // black, gets a white border so it stays visible on the card. Other colors become
                // a plain circle. Both shapes use cornerRadius, and the bordered one also uses
                // strokeWidth.
                DrawableUtils.isLowContrast(colorInt, gray) || DrawableUtils.isBlack(colorInt) ->
                    DrawableUtils.createBorderedCircleDrawable(context, colorInt, white, cornerRadius, strokeWidth)
                else ->
                    DrawableUtils.createCircleDrawable(context, colorInt, cornerRadius)
            }
        }

        /**
         * Format slider text.
         */
        private fun FilterModel.Filter.formatSliderText(context: Context): String {
            // A missing min or max throws at once. The current ends come from range, split on
            // underscore as "low_high". Each end falls back to min or max when its part is
            // missing, is not an integer, or lies outside min..max.
            val minimum =
                type.min?.toInt() ?: throw IllegalStateException("Range filter should contains minimum value")
            val maximum =
                type.max?.toInt() ?: throw IllegalStateException("Range filter should contains maximum value")
            val currentMinimum =
                type.range?.split("_")?.firstOrNull()?.toIntOrNull()?.takeIf { it in minimum..maximum } ?: minimum
            val currentMaximum =
                type.range?.split("_")?.lastOrNull()?.toIntOrNull()?.takeIf { it in minimum..maximum } ?: maximum
            val measureUnit = type.unit ?: ""
            // The checks are tried in when order: equal ends, then only the low end moved, then
            // only the high end, then both inside. With min 0 and max 100, "20_100" gives the min
            // format with 20. "150_50" drops 150 to 0 and gives the max format with 50, and
            // "30_60" gives the range format.
            val isEqualized = currentMinimum == currentMaximum
            val isMaxDefaultButMinIsChanged = currentMaximum == maximum && currentMinimum > minimum
            val isMinDefaultButMaxIsChanged = currentMaximum < maximum && currentMinimum == minimum
            val isFirstChanged = currentMinimum > minimum && currentMaximum < maximum

            // When range is unset, both ends stay at min and max, so unless min equals max no flag
            // holds and the else branch throws. Every result has each comma followed by optional
            // whitespace and a colon collapsed into a single colon.
            return when {
                isEqualized -> context.getString(R.string.fast_filter_slider_single, name, measureUnit, currentMinimum)
                isMaxDefaultButMinIsChanged -> context.getString(
                    R.string.fast_filter_slider_min,
                    name,
                    measureUnit,
                    currentMinimum
                )
                isMinDefaultButMaxIsChanged -> context.getString(
                    R.string.fast_filter_slider_max,
                    name,
                    measureUnit,
                    currentMaximum
                )
                isFirstChanged -> context.getString(
                    R.string.fast_filter_slider_range,
                    name,
                    measureUnit,
                    currentMinimum,
                    currentMaximum
                )
                else -> throw IllegalStateException("current max < current min")
            }.replace(Regex(",\\s*:"), ":")
        }

        /**
         * Get filter text.
         */
        private fun FilterModel.Filter.getFilterText(context: Context): String {
            // Each variation of the filter type gets its own text. bindTitleText calls this only
            // for selected filters.
            return when (type.filterVariation) {
                FilterMapper.FilterVariations.LIST, FilterMapper.FilterVariations.COLOR -> {
                    // Selected values are ordered by selectedTimeStamp, and the first name is
                    // shown with a count of the rest. Selected A (stamp 5), B (2) and C (9) yield
                    // "B, +2". A null values list throws.
                    val selectedValuesSize = type.values
                        ?.filter { it.isSelected }
                        ?.sortedBy { it.selectedTimeStamp }

                    when {
                        selectedValuesSize == null -> throw IllegalStateException(
                            "This method can be called only for selected filter"
                        )
                        selectedValuesSize.size > 1 -> "${selectedValuesSize[0].name}, +${selectedValuesSize.size - 1}"
                        else -> "${selectedValuesSize[0].name}"
                    }
                }
                FilterMapper.FilterVariations.RADIO, FilterMapper.FilterVariations.SINGLE_PICK_LIST -> {
                    // Takes the name of the first selected value in list order and prefixes the
                    // filter name, as "Name: Value".
                    val selectedValue = type.values?.filter { it.isSelected }?.get(0)?.name
                    "$name: $selectedValue"
                }
                // Filters "428" and "price" have their own formats, and every other slider falls
                // through to formatSliderText.
                FilterMapper.FilterVariations.SLIDER -> {
                    when {
                        // The range is parsed as in formatSliderText, but here currentMin and
                        // currentMax hold the type bounds and minimum and maximum hold the chosen
                        // ends. Since both ends are always clamped into bounds and isFirstChanged
                        // uses inclusive checks, it holds whenever the earlier flags fail. So
                        // bounds 1..5 with no range give the range format with 1 and 5.
                        id == "428" -> {
                            val currentMin =
                                type.min?.toInt()
                                    ?: throw IllegalStateException("Range filter should contains minimum value")
                            val currentMax =
                                type.max?.toInt()
                                    ?: throw IllegalStateException("Range filter should contains maximum value")
                            val minimum =
                                type.range?.split("_")?.firstOrNull()?.toIntOrNull()?.takeIf { it in currentMin..currentMax }
                                    ?: currentMin
                            val maximum =
                                type.range?.split("_")?.lastOrNull()?.toIntOrNull()?.takeIf { it in currentMin..currentMax }
                                    ?: currentMax

                            val isEqualized = minimum == maximum
                            val isMaxDefaultButMinIsChanged = maximum == currentMax && minimum > currentMin
                            val isFirstChanged = minimum >= currentMin && maximum <= currentMax
                            when {
                                isEqualized -> context.getString(R.string.fast_filter_rating_single, minimum)
                                isMaxDefaultButMinIsChanged -> context.getString(
                                    R.string.fast_filter_rating_min,
                                    minimum
                                )
                                isFirstChanged -> context.getString(
                                    R.string.fast_filter_rating_range,
                                    minimum,
                                    maximum
                                )
                                else -> throw IllegalStateException("current max < current min")
                            }
                        }
                        // Uses the same flags as formatSliderText, with both ends formatted by
                        // toPriceString first. Bounds 0..100000 with range "1000_50000" give the
                        // range format with "1 000" and "50 000".
                        id == "price" -> {
                            val currentMin =
                                type.min?.toInt()
                                    ?: throw IllegalStateException("Range filter should contains minimum value")
                            val currentMax =
                                type.max?.toInt()
                                    ?: throw IllegalStateException("Range filter should contains maximum value")
                            val minimum =
                                type.range?.split("_")?.firstOrNull()?.toIntOrNull()?.takeIf { it in currentMin..currentMax }
                                    ?: currentMin
                            val maximum =
                                type.range?.split("_")?.lastOrNull()?.toIntOrNull()?.takeIf { it in currentMin..currentMax }
                                    ?: currentMax

                            val isEqualized = minimum == maximum
                            val isMaxDefaultButMinIsChanged = maximum == currentMax && minimum > currentMin
                            val isMinDefaultButMaxIsChanged = maximum < currentMax && minimum == currentMin
                            val isFirstChanged = minimum > currentMin && maximum < currentMax
                            val currentMinimumString = minimum.toPriceString()
                            val currentMaximumString = maximum.toPriceString()
                            when {
                                isEqualized -> context.getString(R.string.fast_filter_price_single, currentMinimumString)
                                isMaxDefaultButMinIsChanged -> context.getString(
                                    R.string.fast_filter_price_min,
                                    currentMinimumString
                                )
                                isMinDefaultButMaxIsChanged -> context.getString(
                                    R.string.fast_filter_price_max,
                                    currentMaximumString
                                )
                                isFirstChanged -> context.getString(
                                    R.string.fast_filter_price_range,
                                    currentMinimumString,
                                    currentMaximumString
                                )
                                else -> throw IllegalStateException("current max < current min")
                            }
                        }
                        else -> formatSliderText(context)
                    }
                }
                // Checkbox filters show only their name, with no value summary.
                FilterMapper.FilterVariations.CHECKBOX -> name
                FilterMapper.FilterVariations.SYSTEM -> Unit.toString()
            }
        }

        /**
         * Parse number to filter text number
         * Examples: 666 -> 666, 1234 -> 1 234, 1000058 -> 1 000 058
         */
        private fun Int.toPriceString(): String {
            // A new formatter is built on each call. It groups integer digits by three with a
            // space separator, so 50000 becomes "50 000".
            val df = DecimalFormat().apply {
                isGroupingUsed = true
                groupingSize = 3
                decimalFormatSymbols = DecimalFormatSymbols().apply {
                    groupingSeparator = ' '
                }
            }
            return df.format(this)
        }
    }
}
