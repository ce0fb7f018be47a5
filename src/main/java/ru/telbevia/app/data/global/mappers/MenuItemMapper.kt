/*
 * Maps the network menu tree into a flat list of domain menu items and maps stored entities back,
 * handing promo data to MenuPromoMapper. A missing title becomes empty text with color "000000"
 * and no bold, and every item gets a null parentTitle and isFromParentLayer false.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.screens.menu.database.MenuEntity
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.domain.models.data.MenuNetModel
import ru.telbevia.domain.models.domain.Menu

class MenuItemMapper(
    private val promoMenuMapper: MenuPromoMapper
) {
    companion object

    fun fromEntity(item: MenuEntity): Menu.MenuItem {
        return Menu.MenuItem(
            id = item.categoryId,
            title = item.title,
            parentTitle = null,
            sectionId = item.sectionId,
            icon = item.icon,
            image = item.image,
            isMain = item.isMain,
            type = item.type,
            parentCategoryId = item.parentCategoryId,
            hasSubmenuItems = item.hasSubmenuItems,
            isFromParentLayer = false,
            filters = item.filters
        )
    }

    /**
     * Flattens depth-first with children before their parent: top-level A with children B and C
     * gives [B, C, A], where B and C carry A's id as parentCategoryId and A carries null.
     */
    private fun mapItems(items: List<MenuNetModel.MenuItemNetModel>?,
                         parentItem: MenuNetModel.MenuItemNetModel?
    ): List<Menu.MenuItem> {
        return items?.flatMap { item ->
            mapItems(item.items, item) + mapItem(item, parentItem)
        }.orEmpty()
    }

    /**
     * hasSubmenuItems is true only for a non-null, non-empty child list; filters are copied into a
     * new HashMap, and a null sectionId stays null.
     */
    private fun mapItem(
        item: MenuNetModel.MenuItemNetModel,
        parentItem: MenuNetModel.MenuItemNetModel?
    ): Menu.MenuItem {
        return Menu.MenuItem(
            id = item.id,
            title = item.title?.let { mapTitle(it) } ?: Menu.MenuItem.Title(text = "",
                                                                            color = "000000",
                                                                            isBold = false),
            parentTitle = null,
            icon = item.icon?.let { image -> mapImage(image) },
            image = item.image?.let { image -> mapImage(image) },
            sectionId = item.sectionId?.toString(),
            isMain = item.isMain.booleanOrFalse(),
            parentCategoryId = parentItem?.id,
            hasSubmenuItems = item.items?.isNotEmpty() == true,
            isFromParentLayer = false,
            filters = item.filters?.let { HashMap<String, String>().apply { putAll(it) } },
            type = item.type,
        )
    }

    private fun mapTitle(title: MenuNetModel.MenuItemNetModel.TitleNetModel): Menu.MenuItem.Title =
        Menu.MenuItem.Title(title.text.orEmpty(), title.color ?: "000000",
                            title.isBold.booleanOrFalse())

    /**
     * An image without src maps to null, so icon and image are null when either the model or its
     * src is missing.
     */
    private fun mapImage(image: MenuNetModel.MenuItemNetModel.ImageNetModel): Menu.MenuItem.Image? = image.src?.let {
        Menu.MenuItem.Image(it)
    }

    fun map(model: MenuNetModel): Menu = Menu(
        mapItems(model.items, null),
        null,
        promoMenuMapper.mapPromo(model)
    )

}
