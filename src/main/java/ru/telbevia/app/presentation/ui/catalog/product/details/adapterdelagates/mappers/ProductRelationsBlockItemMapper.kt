/*
 * Builds the ordered relation rows for a product's details screen. Rows are appended in a fixed
 * order. First come payment rows, then an optional installment row and an optional instructions
 * row. Next come the product's relations with delivery ones removed, then an optional advices row
 * and an optional set-contents row. Only the payment rows are added for every product. Each row's
 * relationType tells the UI which kind of row it is.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import pricing.splitPrice
import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductRelationItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.RelationType
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.domain.Product

internal fun Product.toRelationItems(
    resourceManager: ResourceManager,
    separatedBnplBlock: Boolean
): List<ProductRelationItem> {
    val result = mutableListOf<ProductRelationItem>()

    // With separatedBnplBlock, each of the two split-payment options gets its own row. Otherwise a
    // single BNPL row is added, and its title embeds the formatted result of splitPrice on the new
    // price with 4.
    if (separatedBnplBlock) {
        result.add(
            element = ProductRelationItem(
                name = resourceManager.getString(R.string.yandex_split_pay),
                value = "",
                filter = "",
                relationType = RelationType.YANDEX_SPLIT
            )
        )
        result.add(
            element = ProductRelationItem(
                name = resourceManager.getString(R.string.sber_split_pay),
                value = "",
                filter = "",
                relationType = RelationType.SBER
            )
        )
    } else {
        result.add(
            element = ProductRelationItem(
                name = resourceManager.getFormattedString(
                    R.string.bnpl_title,
                    splitPrice(price.new, 4).formatNumberRu()
                ),
                value = "",
                filter = "",
                relationType = RelationType.BNPL
            )
        )
    }

    // Added only when installment data exists. The value shows the formatted monthly amount and
    // the installment type, or an empty string when the type is null.
    priceBlockInfo.installment?.let { installment ->
        result.add(
            element = ProductRelationItem(
                name = resourceManager.getString(R.string.installment_title),
                value = resourceManager.getFormattedString(
                    R.string.product_details_credit_price_title,
                    installment.perMonth.formatNumberRu(),
                    installment.type?.toString().orEmpty()
                ),
                filter = "",
                relationType = RelationType.CREDIT
            )
        )
    }

    // One row covers both package and instruction content, so a product with either or both gets
    // it once.
    if (isHavePackage || isHaveInstruction) {
        result.add(
            element = ProductRelationItem(
                name = "Инструкции и упаковка",
                value = "",
                filter = "",
                relationType = RelationType.INSTRUCTIONS
            )
        )
    }

    result.addAll(
        elements = getRelationsWithoutDelivery().map { relation ->
            val type = with(relation) {
                // The first matching branch wins, so a goods-in-set relation is GOOD_IN_SET even
                // if it also has a description. Null flags count as false.
                when {
                    isGoodsInSet -> RelationType.GOOD_IN_SET
                    haveDescription.orFalse() -> RelationType.DESCRIPTION
                    deliveryBlock.orFalse() -> RelationType.DELIVERY_OPTIONS
                    else -> RelationType.PRODUCTS
                }
            }
            ProductRelationItem(
                name = relation.name,
                value = relation.value,
                filter = relation.filter,
                relationType = type
            )
        }
    )

    toAdvicesRelationItem(resourceManager = resourceManager)?.let { item -> result.add(item) }

    // The set-contents row appears only with at least one base item. A missing set, a missing list
    // or a zero count each skip it.
    set?.baseItems?.size
        ?.takeIf { it > 0 }
        ?.let { quantity ->
            result.add(
                element = ProductRelationItem(
                    name = resourceManager.getFormattedString(R.string.item_product_count_in_set, quantity),
                    value = "",
                    filter = "",
                    relationType = RelationType.CONSISTS_OF
                )
            )
        }

    return result
}

/**
 * Drops relations whose deliveryBlock is true and keeps those where it is null. A null relations
 * list gives an empty list.
 */
private fun Product.getRelationsWithoutDelivery() =
    relations?.filter { relation -> relation.deliveryBlock != true }.orEmpty()

/**
 * Returns null, so no row is added, when advices are missing or have neither articles nor videos.
 */
private fun Product.toAdvicesRelationItem(
    resourceManager: ResourceManager
) = advices?.takeIf { it.articles.isNotEmpty() || it.videos.isNotEmpty() }?.let {
    ProductRelationItem(
        name = resourceManager.getString(R.string.product_advices_title),
        value = "",
        filter = "",
        relationType = RelationType.ADVICES
    )
}
