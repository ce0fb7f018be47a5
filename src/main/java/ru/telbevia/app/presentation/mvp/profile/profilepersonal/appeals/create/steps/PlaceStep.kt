/*
 * A closed set of three singleton step states, so a when over them can be exhaustive without an
 * else branch.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps

sealed class PlaceStep {
    object Nothing : PlaceStep()
    object AlreadyExists : PlaceStep()
    object SelectComment : PlaceStep()
}
