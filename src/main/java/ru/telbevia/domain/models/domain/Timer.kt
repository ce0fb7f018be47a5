/*
 * Timer settings, each field optional and null by default.
 */
package ru.telbevia.domain.models.domain

data class Timer(
    val isActive: Boolean? = null,
    val activeTo: String? = null,
    val theme: String? = null,
    val title: String? = null
)
