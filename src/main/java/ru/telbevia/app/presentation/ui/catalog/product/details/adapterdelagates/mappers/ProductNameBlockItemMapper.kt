/*
 * Builds the name block from MiniKt (article, name and stock remain) and the product's rating
 * block. The review count text comes from a plural resource keyed by feedBackCount. Each remain
 * status maps to its own colour, and a missing remain title always yields no status.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductNameBlockItem
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.domain.price.Status

object ProductNameBlockItemMapper {
    fun toNameBlockItem(
        resourceManager: ResourceManager,
        product: Product,
        miniKt: MiniKt
    ): ProductNameBlockItem {
        // Shared by the available and consultation branches so both use the same green.
        val greenTint = R.color.green_00A55F
        return ProductNameBlockItem(
            articul = miniKt.productId,
            productName = miniKt.name,
            rating = product.ratingBlock.rating,
            ratingText = product.ratingBlock.rating.toString(),
            reviewCount = resourceManager.getQuantityString(
                R.plurals.product_details_reviews_count,
                product.ratingBlock.feedBackCount
            ),
            status = when (miniKt.remain.status) {
                // The available status appears only when both description and title are present.
                // It is the only branch that carries a description and is marked as an informer.
                Status.AVAILABLE -> {
                    if (miniKt.remain.description != null) {
                        miniKt.remain.title?.let {
                            ProductNameBlockItem.DeliveryStatusUI(
                                title = it,
                                description = miniKt.remain.description.orEmpty(),
                                color = greenTint,
                                isInformer = true
                            )
                        }
                    } else {
                        // A missing description hides the status even when a title exists.
                        null
                    }
                }

                // Not-available uses the red button-text colour. A null title gives no status.
                Status.NOT_AVAILABLE -> {
                    miniKt.remain.title?.let {
                        ProductNameBlockItem.DeliveryStatusUI(
                            title = it,
                            color = R.color.button_text_red
                        )
                    }
                }

                // Buy-offline uses orange. A null title gives no status.
                Status.BUY_OFFLINE -> {
                    miniKt.remain.title?.let {
                        ProductNameBlockItem.DeliveryStatusUI(
                            title = it,
                            color = R.color.orange_FA961E
                        )
                    }
                }

                // The consultation form uses the available green but is neither an informer nor
                // given a description.
                Status.RECORD_FORM_FOR_CONSULTATION -> {
                    miniKt.remain.title?.let {
                        ProductNameBlockItem.DeliveryStatusUI(
                            title = it,
                            color = greenTint
                        )
                    }
                }
            }
        )
    }
}
