package ru.telbevia.utils

object Constants {
    const val DEFAULT_LOCATION_ID = "19" // for default Location set to Moscow
    /**
     * Pairs with DEFAULT_LOCATION_ID, so change both together.
     */
    const val DEFAULT_LOCATION = "Москва"
}
