/*
 * A menu banner entry where only imageUrl is required and the rest may be null.
 */
package ru.telbevia.landing.model

data class MenuBannerItem(
    val imageUrl: String,
    val buttonTitle: String?,
    val link: LinkItem?,
    val description: String?,
)
