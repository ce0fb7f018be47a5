/*
 * Chooses whether a click replaces the selection or toggles an item.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

enum class SelectStrategy {
    SINGLE,
    MULTIPLE
}
