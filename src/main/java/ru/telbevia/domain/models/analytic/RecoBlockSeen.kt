/*
 * Groups untyped lists of articuls and item names with a separate non-null item count that is not
 * checked against the list sizes.
 */
package ru.telbevia.domain.models.analytic

data class RecoBlockSeen(
    val articuls: List<*>,
    val itemAmount: Int,
    val itemsNames: List<*>
)
