/*
 * A navigation entry with a required image and description, and an optional link and button.
 */
package ru.telbevia.landing.model

data class NavigationBannerItem(
    val imageUrl: String,
    val link: LinkItem?,
    val description: String,
    val button: String?
)
