/*
 * Holds one banner with required image and url, optional name and type.
 */
package ru.telbevia.domain.models.domain

data class InspirationBanner(
    val name: String? = null,
    val image: String,
    val url: String,
    val type: String? = null
)
