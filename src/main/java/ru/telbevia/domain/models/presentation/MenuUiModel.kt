/*
 * Wraps domain menu entries in one sealed set of item variants, so a renderer can switch
 * exhaustively over four cases.
 */
package ru.telbevia.domain.models.presentation

import ru.telbevia.domain.models.domain.Menu

sealed class MenuUiModel {
    data class InAppStoriesItem(val categoryName: String?) : MenuUiModel()
    data class Banner(val banner: Menu.BannerMenu): MenuUiModel()
    data class MenuItem(val data: Menu.MenuItem) : MenuUiModel()
    data class PromoItem(val data: Menu.MenuPromo.MenuPromoItem) : MenuUiModel()
}
