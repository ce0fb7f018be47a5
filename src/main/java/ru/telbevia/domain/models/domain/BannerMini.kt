/*
 * Plain data holder pairing an optional image with an optional link.
 */
package ru.telbevia.domain.models.domain

data class BannerMini(
    val image: String?,
    val link: String?
)
