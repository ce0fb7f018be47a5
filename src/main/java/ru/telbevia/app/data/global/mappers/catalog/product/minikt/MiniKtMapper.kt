/*
 * Builds the domain MiniKt product card from a mini-card response, copying the product's identity,
 * text and brand fields and assembling nested Price, Remain, Rating, Media and Certificates
 * objects. Optional sections map to null when they are absent. Media is the exception: it is
 * always built and holds null fields when the response has no media.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.minikt

import ru.telbevia.app.data.global.network.model.bff.minikt.MiniKtResponseNetModel
import ru.telbevia.domain.models.domain.price.Certificates
import ru.telbevia.domain.models.domain.price.Document
import ru.telbevia.domain.models.domain.price.Media
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.domain.price.Price
import ru.telbevia.domain.models.domain.price.Rating
import ru.telbevia.domain.models.domain.price.Remain
import ru.telbevia.domain.models.domain.price.Status

class MiniKtMapper {
    /**
     * Every value here is read from response.product, while the replacement data in the same
     * response is handled by ProductReplacementMapper.
     */
    fun mapMiniKt(data: MiniKtResponseNetModel): MiniKt {
        // The remain status is resolved by an exact match between the response string and a Status
        // enum constant name. first throws NoSuchElementException when nothing matches, so an
        // unknown or differently cased status aborts the whole mapping.
        return data.let { response ->
            MiniKt(
                productCardId = response.product.productCardId,
                productId = response.product.productId,
                isMarkingMandatory = response.product.isMarkingMandatory,
                name = response.product.name,
                description = response.product.description,
                brandId = response.product.brandId,
                price = Price(
                    priceExcludeDiscount = response.product.price.priceExcludeDiscount,
                    priceIncludeDiscount = response.product.price.priceIncludeDiscount,
                    discountAmount = response.product.price.discountAmount,
                    discountPercent = response.product.price.discountPercent
                ),
                remain = Remain(
                    status = Status.entries.first { entry -> entry.name == response.product.remain.status },
                    title = response.product.remain.title,
                    description = response.product.remain.description
                ),
                rating = response.product.rating?.let {
                    // A missing rating leaves rating null.
                    Rating(
                        ratingAvg = it.ratingAvg,
                        reviewQty = it.reviewQty
                    )
                },
                media = Media(
                    alt = response.product.media?.alt,
                    path = response.product.media?.path
                ),
                certificates = response.product.certificates?.let {
                    // The documents list is mapped directly, one Document per entry in order, and
                    // only the enclosing certificates block is optional.
                    Certificates(
                        isCertificateRequired = it.isCertificateRequired,
                        documents = it.documents.map { doc ->
                            Document(
                                productId = doc.productId,
                                name = doc.name,
                                url = doc.url
                            )
                        }
                    )
                }
            )
        }
    }
}
