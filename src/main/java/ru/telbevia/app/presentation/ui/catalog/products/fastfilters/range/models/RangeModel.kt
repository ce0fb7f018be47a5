package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.models

data class RangeModel(
    val left: Int,
    val right: Int,
    val currentLeft: Int,
    val currentRight: Int,
) {
    /**
     * Ключ выбранного диапазона или null, если он совпадает с полным диапазоном
     */
    fun getCurrentRangeKey(): String? {
        // For example, left 0, right 100, current 10 and 50 gives "10_50". Current 0 and 100 gives
        // null.
        val currentRangeKey = "${currentLeft}_${currentRight}"
        val rangeKey = "${left}_${right}"
        return if (rangeKey.equals(currentRangeKey, ignoreCase = true)) null else currentRangeKey
    }
}
