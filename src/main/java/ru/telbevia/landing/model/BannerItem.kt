/*
 * Pairs a banner image URL with an optional link target.
 */
package ru.telbevia.landing.model

data class BannerItem (
    val imageUrl: String,
    val link: LinkItem?
)
