/*
 * Defines landing events; product events cover sort changes, sort clicks, show-more clicks and tag
 * clicks carrying item counts.
 */
package ru.telbevia.landing.model

sealed class LandingEvent {
    sealed class Product {
        class ApplySort(val old: String, val new: String) : Product()
        class ClickSort(val current: String) : Product()
        object ClickMore : Product()
        class ClickTag(val name: String, val itemsCount: Int) : Product()
    }
}
