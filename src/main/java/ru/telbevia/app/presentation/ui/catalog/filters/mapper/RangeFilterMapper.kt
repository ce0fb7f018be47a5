/*
 * Converts a range filter into a RangeCardItem. mapFilter delegates to createRangeModel, which
 * orders the filter's min and max into a valid range. It then asks parseRange to read the saved
 * selection from a "min_max" string and clamp it to that range. The card is marked selected when
 * the selection differs from the full bounds.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.mapper

import kotlin.math.max
import kotlin.math.min
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.filters.data.FilterType
import ru.telbevia.app.presentation.ui.catalog.filters.data.RangeModel
import ru.telbevia.app.presentation.ui.catalog.filters.delegate.RangeCardItem
import ru.telbevia.app.presentation.ui.catalog.filters.mapper.base.FilterMapper
import ru.telbevia.app.presentation.utills.extension.orZeroFloat

/**
 * Маппер для конвертации диапазонных фильтров в RangeCardItem
 */
class RangeFilterMapper : FilterMapper<FilterModel.Filter, RangeCardItem> {



    override fun mapFilter(filter: FilterModel.Filter, id: Long): RangeCardItem {
        return RangeCardItem(
            id = id,
            name = filter.name,
            filterId = filter.id,
            rangeModel = createRangeModel(filter, id),
        )
    }

    /**
     * Парсит строку диапазона и проверяет её на вхождение в валидный диапазон.
     *
     * @param range Строка диапазона в формате "min_max".
     * @param validRange Валидный диапазон в виде Pair (min, max).
     * @return Pair<Float, Float> с границами диапазона, прошедшими валидацию.
     */
    private fun parseRange(range: String, validRange: Pair<Float, Float>): Pair<Float, Float> {
        // Each half is checked on its own. With a valid range of 0 to 100, "10_50" gives 10 to 50,
        // "10_500" gives 10 to 100, and text without exactly one underscore gives 0 to 100.
        val parts = range.split("_")
        if (parts.size != 2) return validRange

        val min = parts.first().toFloatOrNull()?.takeIf { it in validRange.first..validRange.second }
            ?: validRange.first
        val max = parts.last().toFloatOrNull()?.takeIf { it in validRange.first..validRange.second }
            ?: validRange.second

        return min to max
    }

    private fun createRangeModel(filter: FilterModel.Filter, id: Long): RangeModel {
        val min = filter.type.min?.toFloat().orZeroFloat()
        val max = filter.type.max?.toFloat().orZeroFloat()
        // Taking min and max of the two bounds keeps the range ordered when the filter sends them
        // reversed: min 100 and max 10 become 10 to 100.
        val minValue = min(min, max)
        val maxValue = max(min,max)
        val validRange = minValue to maxValue
        val (selectedMin, selectedMax) = parseRange(
            filter.type.range.orEmpty(),
            validRange
        )
        // isSelected is false only when both current values equal the bounds. For example, a
        // selection of 10 to 100 within 0 to 100 counts as selected.
        return RangeModel(
            id = id,
            name = filter.name,
            type = FilterType.RANGE_TYPE,
            minValue = minValue,
            maxValue = maxValue,
            unit = filter.type.unit.orEmpty(),
            currentMinValue = selectedMin,
            currentMaxValue = selectedMax,
            isSelected =  minValue != selectedMin || maxValue != selectedMax
        )
    }

    companion object
}
