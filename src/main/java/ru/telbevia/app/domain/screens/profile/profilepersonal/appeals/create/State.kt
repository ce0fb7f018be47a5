/*
 * Immutable screen state; selection holds IDs, not items, and a new load clears error.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

data class State<ID, T : IdentifiableItem<ID>>(
    val loading: Boolean,
    val items: List<T> = listOf(),
    val selectedItems: List<ID> = listOf(),
    val error: Throwable? = null
)
