/*
 * Turns a product's article and video advices into one flat list of AdviceItem rows, marking each
 * row as a video or not.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices

import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.adapterdelegates.items.AdviceItem
import ru.telbevia.domain.models.domain.Product

class AdvicesStateMapper {

    fun Product.Advices.Article.mapArticle() =
        AdviceItem(
            title = title,
            url = url,
            image = image,
            isVideo = false,
            videoSource = Product.Advices.Video.VideoSource.Unknown
        )

    fun Product.Advices.Video.mapVideo() =
        AdviceItem(
            title = title,
            url = url,
            image = image,
            isVideo = true,
            videoSource = videoSource
        )

    /**
     * Articles come before videos, each group in source order: two articles and one video give
     * three items with isVideo false, false, true.
     */
    fun mapAdvices(advice: Product.Advices): List<AdviceItem> =
        advice.articles.map { it.mapArticle() } + advice.videos.map { it.mapVideo() }
}
