/*
 * Favorites toggle event carrying item identifiers and whether it was added.
 */
package ru.telbevia.app.presentation.utills.favoritesclicktracking

data class FavoritesClick constructor(
        val articul: String?,
        val id: String?,
        val isAddToFavorites: Boolean,
)
