/*
 * Favorites click event: nullable articul and id, plus an add-or-not flag.
 */
package ru.telbevia.domain.models.presentation.datanotifier

data class FavoritesClick(val articul:String?, val id:String?, val isAddToFavorites: Boolean)
