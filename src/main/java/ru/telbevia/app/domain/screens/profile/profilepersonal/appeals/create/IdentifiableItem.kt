package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

/**
 * As a functional interface, it can be implemented by a lambda returning the id.
 */
fun interface IdentifiableItem<ID> {
    fun getId(): ID
}
