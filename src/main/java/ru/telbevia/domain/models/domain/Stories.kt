/*
 * Holds whether stories are active, together with their title.
 */
package ru.telbevia.domain.models.domain

data class Stories(val active: Boolean, val title: String)
