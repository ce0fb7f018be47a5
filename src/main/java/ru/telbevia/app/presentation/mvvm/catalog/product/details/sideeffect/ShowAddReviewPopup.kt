/*
 * A side effect carrying a name and an image string, compared by value as a data class.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect

data class ShowAddReviewPopup(val name: String, val image: String) : SideEffect()
