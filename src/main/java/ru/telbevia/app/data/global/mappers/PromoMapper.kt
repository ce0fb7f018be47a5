/*
 * Builds a Product.Promo from a recommended-promo network response. It fills defaults for missing
 * text and prices and flattens nested terms and group data into domain types.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.promo.PromoRecommendedResponse
import ru.telbevia.domain.models.domain.Product

class PromoMapper {

    /**
     * The response has no articul, so the caller passes it in. Nullable subtitle, title and dates
     * become empty strings, while type, termsLink and iconType pass through unchanged.
     */
    fun mapPromo(articul: String = "", response: PromoRecommendedResponse): Product.Promo {
        return Product.Promo(
            articul = articul,
            id = response.id,
            subtitle = response.subtitle.orEmpty(),
            title = response.title.orEmpty(),
            type = response.type,
            price = response.price?.let {
                // A missing price block becomes Price(0, 0, 0) for discount, new and old.
                Product.Promo.Price(
                    discount = it.discount,
                    new = it.new,
                    old = it.old
                )
            } ?: Product.Promo.Price(0, 0, 0),
            dateFrom = response.dateFrom.orEmpty(),
            dateTo = response.dateTo.orEmpty(),
            terms = response.terms?.map {
                // Terms keep only each entry's termsLine, and a null terms list stays null,
                // whereas a null groups list becomes empty.
                it.termsLine
            },
            termsLink = response.termsLink,
            iconType = response.iconType,
            groups = response.groups?.map { groupNetDto ->
                Product.Promo.Group(
                    id = groupNetDto.id,
                    itemsCount = groupNetDto.itemsCount,
                    isGift = groupNetDto.isGift,
                    selectedItem = Product.Promo.Group.SelectedItem(
                        id = groupNetDto.selectedItem.product.id.toString(),
                        articul = groupNetDto.selectedItem.product.articul.toString(),
                        categoryId = groupNetDto.selectedItem.product.categoryId,
                        price = groupNetDto.selectedItem.product.prices?.let {
                            // Per group, the selected product's id and articul become strings.
                            // Missing prices become old 0 and new 0, and a null isAvailable counts
                            // as available.
                            Product.Promo.Group.SelectedItem.Price(
                                old = it.old,
                                new = it.new
                            )
                        } ?: Product.Promo.Group.SelectedItem.Price(0, 0),
                        name = groupNetDto.selectedItem.product.name,
                        isInBasket = groupNetDto.selectedItem.isInBasket,
                        imageUrl = groupNetDto.selectedItem.product.imageSmall,
                        isAvailable = groupNetDto.selectedItem.product.isAvailable ?: true,
                    )
                )
            }.orEmpty()
        )
    }

}
