/*
 * Shows an optional title above a two-column grid of menu banners. bindMenu builds a new
 * MenuBannersAdapter over the given list and passes both click callbacks straight through to it.
 * It then returns the same view, so a caller can create and bind it in one expression.
 */
package ru.telbevia.landing.view.banners

import android.content.Context
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ViewMenuBannerBinding
import ru.telbevia.landing.model.MenuBannerItem
import ru.telbevia.landing.view.banners.adapter.MenuBannersAdapter

class MenuBanner(context: Context) : FrameLayout(context) {

    private val binding = ViewMenuBannerBinding.inflate(
        context.inflater(),
        this,
        true
    )

    fun bindMenu(
        title: String?,
        itemList: List<MenuBannerItem>,
        onButtonClick: (banner: MenuBannerItem, position: Int) -> Unit,
        onImageClick: (banner: MenuBannerItem, position: Int) -> Unit
    ) : MenuBanner {

        binding.menuList.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = MenuBannersAdapter(context, itemList, onButtonClick, onImageClick)
            isNestedScrollingEnabled = false
        }

        binding.bannerText.apply {
            text = title.orEmpty()
            // A null title hides the text view, but an empty string leaves it shown with no text.
            isVisible = title != null
        }
        return this
    }

    companion object
}
