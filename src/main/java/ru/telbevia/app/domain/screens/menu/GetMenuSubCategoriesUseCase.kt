/*
 * Builds the submenu screen for a category by zipping five sources: child items, the category
 * itself, its parent, an optional banner and promo data. The zipper adjusts and trims the
 * children, may prepend a bold show-all entry, and packs everything into a Menu. Work is
 * subscribed on the IO scheduler and results arrive on the main one.
 */
package ru.telbevia.app.domain.screens.menu

import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.telbevia.app.data.screens.menu.MenuRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.domain.Menu.BannerMenu
import ru.telbevia.domain.models.domain.Menu.MenuItem
import ru.telbevia.domain.models.domain.Menu.MenuItem.Title
import ru.telbevia.domain.models.domain.Menu.MenuPromo

class GetMenuSubCategoriesUseCase(
    private val menuRepository: MenuRepository,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Also reused by getMenuSubCategories; an empty Maybe means there is no banner.
     */
    fun getCategoryBanner(categoryId: Long): Maybe<BannerMenu> =
        menuRepository.getBannerByCategory(categoryId)
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())

    /**
     * The zip fails if the child items, the category item, the banner or the promo position fails.
     * Only errors from the parent lookup and the promo items are absorbed into placeholders.
     */
    fun getMenuSubCategories(categoryId: Long): Single<Menu> {
        val menuItemsSingle = rxSingle { menuRepository.getMenuItems(categoryId) }
        val categoryItemSingle = menuRepository.getCategoryItem(categoryId)
        // A failed parent lookup becomes EMPTY_ITEM, and that later blocks the show-all entry.
        val parentItemSingle = menuRepository.getParentItem(categoryId)
            .onErrorReturnItem(EMPTY_ITEM)
        // An empty banner result is replaced by EMPTY_BANNER and later turned into null
        val bannerSingle = getCategoryBanner(categoryId).toSingle(EMPTY_BANNER)
        val menuPromoSingle = loadMenuPromo()
        return Single.zip(
            menuItemsSingle,
            categoryItemSingle,
            parentItemSingle,
            bannerSingle,
            menuPromoSingle,
            zipper,
        )
            .subscribeOn(schedulers.getIoScheduler())
            .observeOn(schedulers.getMainScheduler())
    }

    /**
     * Pairs the promo position with the promo items. A failed items call yields an empty list, but
     * a failed position call fails the pair and with it the whole menu.
     */
    private fun loadMenuPromo() = Single.zip(
        menuRepository.getPromoPosition(),
        menuRepository.getPromoItems().onErrorReturnItem(emptyList()),
    ) { positionValue, itemsList -> MenuPromo(positionValue, itemsList) }

    /**
     * Only the children's titles are trimmed and unbolded; the show-all entry is inserted
     * afterwards, so it stays bold. Example: a category that has submenu items and a sectionId,
     * with a known non-main parent, gets the show-all item at index 0.
     */
    private val zipper: (List<MenuItem>, MenuItem, MenuItem, BannerMenu, MenuPromo) -> Menu =
        { menuItems, item, parentItem, bannerItem, menuPromo ->
            val items = menuItems
                .map { menuItem -> applyParentCategory(menuItem, item) }
                .map { menuItem -> trimTitle(menuItem) }
                .toMutableList()

            val bannerMenu = if (bannerItem == EMPTY_BANNER) null else bannerItem

            if (item.hasSubmenuItems &&
                item.sectionId.isNotNullOrEmpty() &&
                parentItem != EMPTY_ITEM &&
                !parentItem.isMain
            ) {
                createShowAllItem(item).also { items.add(0, it) }
            }

            Menu(items, bannerMenu, menuPromo)
        }

    /**
     * When the category has a parent id, each child loses its parentCategoryId; it keeps its
     * sectionId, which opens its listing.
     */
    private fun applyParentCategory(
        menuItem: MenuItem,
        categoryItem: MenuItem,
    ): MenuItem = when (categoryItem.parentCategoryId) {
        // Example: if the category's parentCategoryId is null, each child is left as is; any
        // non-null value, such as 5, clears the child's parentCategoryId.
        null -> menuItem
        else -> menuItem.copy(
            parentCategoryId = null,
        )
    }

    /**
     * Copies the category, so it keeps its id, but it has no sectionId, no parentCategoryId and no
     * submenu, and it keeps the old title as parentTitle.
     */
    private fun createShowAllItem(categoryItem: MenuItem): MenuItem =
        categoryItem.copy(
            title = categoryItem.title.copy(
                text = "Показать все товары",
                isBold = true,
            ),
            parentTitle = categoryItem.title,
            sectionId = null,
            parentCategoryId = null,
            hasSubmenuItems = false,
            isFromParentLayer = true,
        )

    private fun trimTitle(item: MenuItem) = item.copy(
        title = item.title.copy(text = item.title.text.trim(), isBold = false)
    )

    companion object {
        private val EMPTY_BANNER = BannerMenu(
            "",
            BannerMenu.Ad("", false),
            BannerMenu.BannerImage(null, null, null, null),
            "",
            "",
            "",
            "",
            ""
        )

        private val EMPTY_ITEM = MenuItem(
            -1L,
            Title(
                "",
                "",
                false,
            ),
            null, null, null, null,
            true,
            null, null,
            false, false,
            null
        )
    }
}
