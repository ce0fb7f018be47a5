/*
 * Turns menu promo items into database entities for the menu screen.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.screens.menu.database.PromoItemEntity
import ru.telbevia.domain.models.domain.Menu

class PromoItemsEntityMapper {
    /**
     * A null list gives an empty list; each item becomes a PromoItemEntity with uid 0, its id
     * stored as categoryId.
     */
    fun mapPromoItems(promoItems: List<Menu.MenuPromo.MenuPromoItem>?): List<PromoItemEntity> {
        return promoItems?.map {
            PromoItemEntity(
                uid = 0,
                categoryId = it.id,
                sectionId = it.sectionId,
                title = it.title,
                image = it.image
            )
        }.orEmpty()
    }
}
