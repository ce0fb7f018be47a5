/*
 * Groups mini banners under an optional title; deepCopy builds a new list of copied banners.
 */
package ru.telbevia.domain.models.domain

data class BannersMini(
    val items: List<BannerMini>,
    val title: String? = null
) {
    companion object {
        fun BannersMini.deepCopy(): BannersMini {
            return BannersMini(
                items.map { it.copy() },
                title
            )
        }

    }
}
