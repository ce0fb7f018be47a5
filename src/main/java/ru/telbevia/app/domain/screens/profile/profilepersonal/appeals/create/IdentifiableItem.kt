package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

/**
 * A selectable item; the selection keeps only its id.
 */
interface IdentifiableItem<out ID> {
    val id: ID
}
