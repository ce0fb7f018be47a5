/*
 * Maps the optional promo block of a menu response into the domain promo, keeping its position and
 * mapping each item in order; with no promo the result is null.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.data.MenuNetModel
import ru.telbevia.domain.models.domain.Menu

class MenuPromoMapper {

    companion object

    fun mapPromo(model: MenuNetModel): Menu.MenuPromo? {
        return model.promo?.let { promo ->
            Menu.MenuPromo(
                position = promo.position,
                items = mapPromoItems(promo.items)
            )
        }
    }

    private fun mapTitle(title: MenuNetModel.MenuPromoNetModel.MenuPromoItemNetModel.TitleNetModel): Menu.MenuItem.Title =
        Menu.MenuItem.Title(text = title.text.orEmpty(),
            color = title.color ?: "000000",
            isBold = title.isBold.orFalse())

    /**
     * Each item gets title text, color and bold flag with empty, "000000" and false as defaults,
     * and a string sectionId. Its webp, jpeg, svg and orig image variants are copied as given.
     */
    private fun mapPromoItems(promo: List<MenuNetModel.MenuPromoNetModel.MenuPromoItemNetModel>) =
        promo.map {
            Menu.MenuPromo.MenuPromoItem(
                id = it.id,
                title = it.title?.let { title -> mapTitle(title) } ?: Menu.MenuItem.Title(text = "",
                    color = "000000",
                    isBold = false),
                sectionId = it.sectionId?.toString(),
                image = it.image?.let { image ->
                    Menu.MenuPromo.MenuPromoItem.PromoImage(
                        webp = image.webp,
                        jpeg = image.jpeg,
                        svg = image.svg,
                        orig = image.orig,
                    )
                }
            )
        }
}
