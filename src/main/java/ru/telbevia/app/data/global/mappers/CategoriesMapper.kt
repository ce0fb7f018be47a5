/*
 * Turns category network models into domain models. CategoriesMapper maps the section list through
 * the nested CategoryItemMapper and builds the current-sale Block itself, while CategoryItemMapper
 * recurses down the subsections.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.CategoryItemNetModel
import ru.telbevia.app.data.global.network.model.CategorySectionNetModel
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.CategoryItem
import ru.telbevia.app.domain.global.models.CategorySection
import ru.telbevia.app.presentation.utills.extension.orFalse

class CategoriesMapper(
    private val categoryItemMapper: CategoryItemMapper
) {
    fun toCategorySection(model: CategorySectionNetModel): CategorySection {
        return CategorySection(
            section = model.section.map(categoryItemMapper::toCategoryItem),
            currentSale = model.currentSale?.let {
                // Only the first filter entry is kept, so an empty filter list gives null. A
                // missing ad or isActive makes isAdActive false, and a missing ad makes erid null.
                Block(
                    name = it.name,
                    image = it.image,
                    type = it.type,
                    articul = it.articul,
                    link = it.link,
                    category = it.category,
                    filter = it.filter?.firstOrNull(),
                    productId = it.productId,
                    id = it.id,
                    erid = it.ad?.erid,
                    isAdActive = it.ad?.isActive.orFalse(),
                    activeTo = it.activeTo,
                    newImage = it.newImage,
                )
            }
        )
    }

    class CategoryItemMapper() {
        /**
         * Calls itself for each subsection, so the whole tree is copied depth first and keeps its
         * shape, and a null subsections list stays null rather than empty. image falls back to
         * icon only when image is null.
         */
        fun toCategoryItem(model: CategoryItemNetModel): CategoryItem {
            return CategoryItem(
                id = model.id,
                name = model.name,
                link = model.link,
                menuId = model.menuId,
                image = model.image ?: model.icon, //temp: уточнсть какое имя оставить
                sections = model.subsections?.map { toCategoryItem(it) },
                hasChild = model.hasChild
            )
        }
    }
}
