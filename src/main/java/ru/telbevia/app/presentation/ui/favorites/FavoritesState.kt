/*
 * Holds the favorites screen state: loading, an optional error, the rate prompt and the adapter
 * items.
 */
package ru.telbevia.app.presentation.ui.favorites

data class FavoritesState(
    val isLoading: Boolean,
    val errorMessage: String?,
    val needShowRateApp: Boolean,
    val delegationItems: List<Any>
)
