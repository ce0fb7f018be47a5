/*
 * Converts a network product set into the domain Product.Set, or returns null when the set is
 * null. Additional items and base items are mapped separately. Each additional item gets its image
 * resolved against the host read from preferenceStorage. Its available quantity is reduced by the
 * quantity of the base item with the same articul, and that same reduced figure replaces the value
 * of any attribute named "Доступно". Base items are copied with their prices truncated to
 * whole-number strings.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroDouble
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * preferenceStorage is read only for testingHost, when building additional-item image URLs.
 */
class SetMapper(
    private val preferenceStorage: PreferenceStorage,
) {
    companion object

    private fun resolvePhotoUrl(photoUrl: String): String {
        val host = preferenceStorage.testingHost.orEmpty()
        return if (!photoUrl.contains(host))
            ("https://$host" + photoUrl) else photoUrl
    }

    /**
     * A null additionalItems list on the network set stays null. The subtraction below looks up
     * the base item by articul; when none matches, its quantity counts as 0 through orZeroInt, so
     * the available quantity is left as received.
     */
    fun mapSet(set: ProductNetModel.SetNetModel?): Product.Set? {
        return set?.let {
            Product.Set(
                ksV2 = set.ksV2.orFalse(),
                additionalItems = set.additionalItems?.map { item ->
                    Product.Set.AdditionalItem(
                        articul = item.articul,
                        image = resolvePhotoUrl(item.image.orEmpty()),
                        title = item.title,
                        price = Price(
                            new = item.price.new,
                            old = item.price.old
                        ),
                        rating = Product.Set.AdditionalItem.AdditionalItemRating(
                            stars = item.rating.stars,
                            feedbackCount = item.rating.feedbackCount
                        ),
                        availableQuantity = item.availableQuantity?.minus(
                            set.baseItems.find { baseItem ->
                                baseItem.articul == item.articul
                            }
                                ?.quantity
                                .orZeroInt()
                        ),
                        attributes = item.attributes?.map {
                            // The value of this attribute is recomputed with the same subtraction
                            // as availableQuantity, so the two always agree. For example,
                            // available 5 and a matching base item with quantity 2 give "3".
                            if (it.name == "Доступно") {
                                Product.Attribute(
                                    name = it.name,
                                    value = (item.availableQuantity?.minus(
                                        set.baseItems.find { baseItem ->
                                            baseItem.articul == item.articul
                                        }
                                            ?.quantity
                                            .orZeroInt()
                                    )).toString()
                                )
                            } else {
                                // Every attribute with another name is passed through with its
                                // name and value unchanged.
                                Product.Attribute(
                                    name = it.name,
                                    value = it.value
                                )
                            }
                        }
                    )
                },
                baseItems = set.baseItems.map {
                    // Base item pictures are kept as received, unlike additional items. priceOld
                    // and priceNew are truncated, so 1999.9 becomes "1999". A missing enough becomes false, and
                    // missing bonuses become 0.
                    Product.Set.BaseItem(
                        articul = it.articul,
                        image = it.image.orEmpty(),
                        title = it.title,
                        priceNew = it.priceNew.toInt().toString(),
                        priceOld = it.priceOld.toInt().toString(),
                        quantity = it.quantity,
                        enough = it.enough ?: false,
                        statusText = it.statusText.orEmpty(),
                        maxBonusPay = it.maxBonusPay.orZeroDouble().toInt()
                    )
                }
            )
        }
    }
}
