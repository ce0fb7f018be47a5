/*
 * Picker navigation: deliver the chosen items, or close without a result.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

interface ItemsRouter<ID, T : IdentifiableItem<ID>> {
    fun onResult(selectedItems: List<T>)
    fun close()
}
