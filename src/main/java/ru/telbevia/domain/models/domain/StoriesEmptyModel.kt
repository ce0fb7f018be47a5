/*
 * Stories state without a title, active unless told otherwise.
 */
package ru.telbevia.domain.models.domain

data class StoriesEmptyModel(val active: Boolean = true)
