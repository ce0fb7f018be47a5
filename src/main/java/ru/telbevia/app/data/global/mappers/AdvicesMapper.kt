/*
 * Turns a product's network advice block into domain advices split into articles and videos. Null
 * lists become empty lists, and null title, url or image become empty strings.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class AdvicesMapper {

    /**
     * Missing article or video lists map to empty lists; present lists keep their order.
     */
    fun mapAdvices(advices: ProductNetModel.AdvicesNetModel): Product.Advices {
        return with (advices) {
            Product.Advices(
                articles = articles?.map {
                    mapArticle(it)
                } ?: listOf(),
                videos = videos?.map {
                    mapVideo(it)
                } ?: listOf()
            )
        }
    }

    private fun mapArticle(advice: ProductNetModel.AdvicesNetModel.ArticleNetModel): Product.Advices.Article {
        return with (advice) {
            Product.Advices.Article(
                title = title.orEmpty(),
                url = url.orEmpty(),
                image = image.orEmpty(),
            )
        }
    }

    /**
     * The source text has only its first character uppercased before an exact, case-sensitive
     * match on enum names. For example, "abc" becomes "Abc" and "aBC" becomes "ABC". A null or
     * unmatched source gives Unknown.
     */
    private fun mapVideo(advice: ProductNetModel.AdvicesNetModel.VideoNetModel): Product.Advices.Video {
        return with (advice) {
            Product.Advices.Video(
                title = title.orEmpty(),
                url = url.orEmpty(),
                image = image.orEmpty(),
                videoSource = videoSource?.replaceFirstChar { it.uppercase() }?.let { name ->
                    Product.Advices.Video.VideoSource.values().firstOrNull { it.name == name }
                } ?: Product.Advices.Video.VideoSource.Unknown
            )
        }
    }

}
