/*
 * An optional header plus the LandingItem blocks that make up the page.
 */
package ru.telbevia.landing.model

data class LandingModel(
    val header: String?,
    val list: List<LandingItem>,
)
