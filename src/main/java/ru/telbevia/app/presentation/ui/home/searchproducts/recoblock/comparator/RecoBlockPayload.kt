package ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator

/**
 * Data class for storing information about updated item and changed payload.
 * */
data class RecoBlockPayload(
    val position: Int,
    val payload: RecoProductPayload
)
