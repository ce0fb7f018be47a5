/*
 * Holds an optional title, animated banner and static banner, all null by default.
 */
package ru.telbevia.domain.models.domain

data class MainInspiration(
    val title: String? = null,
    val bannerAnimated: String? = null,
    val banner: String? = null,
)
