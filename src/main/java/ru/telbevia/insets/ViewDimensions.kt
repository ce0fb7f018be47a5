/*
 * Holds left, top, right and bottom edge values, with a shared all-zero instance.
 */
package ru.telbevia.insets

data class ViewDimensions(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    companion object {
        val zero = ViewDimensions(0,0,0,0)
    }
}
