/*
 * Shows a mixed list of banners and menu entries in a RecyclerView, with MenuItemComparator
 * deciding updates. getItemViewType maps each MenuUiModel subtype to a view type, and
 * onCreateViewHolder inflates the matching layout. It also hands each holder method references
 * from the single ActionListener. onBindViewHolder casts the item back to the subtype that fits
 * the holder, and recycled menu-entry holders are reset before reuse.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.CategoryItemBinding
import ru.telbevia.app.databinding.ItemBannerMenuBinding
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.comparators.MenuItemComparator
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.holders.BannerViewHolder
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.adapters.holders.MenuItemViewHolder
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.presentation.MenuUiModel

class MenuItemsAdapter(
    private val actionListener: ActionListener
) : ListAdapter<MenuUiModel, RecyclerView.ViewHolder>(MenuItemComparator.itemCallback) {

    override fun getItemViewType(position: Int): Int {
        // A Banner gives 0 and a MenuItem gives 1. Any other subtype also falls to 1.
        return when (getItem(position)) {
            is MenuUiModel.Banner -> BANNER_VIEW_TYPE
            is MenuUiModel.MenuItem -> MENU_ITEM_VIEW_TYPE
            else -> MENU_ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the view type chosen for this same position, so the cast
        // below matches the holder.
        if (holder is BannerViewHolder) {
            val menuItem = getItem(position) as MenuUiModel.Banner
            holder.bind(menuItem)
        } else if (holder is MenuItemViewHolder) {
            val menuItem = getItem(position) as MenuUiModel.MenuItem
            holder.bind(menuItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BANNER_VIEW_TYPE) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = ItemBannerMenuBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The method references are bound to the listener given at construction, so every
            // holder reports to that one listener.
            BannerViewHolder(binding, actionListener::onBannerClick, actionListener::onBannerAdvertisingClick)
        } else {
            val binding = CategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            MenuItemViewHolder(binding, actionListener::onMenuItemClick)
        }
    }

    /**
     * Only menu-entry holders have cleanup. Banner holders are simply rebound.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MenuItemViewHolder) {
            holder.recycle()
        }
    }

    companion object {
        private const val BANNER_VIEW_TYPE = 0
        private const val MENU_ITEM_VIEW_TYPE = 1
    }

    /**
     * Callbacks receive the domain objects wrapped by the UI models, not adapter positions.
     */
    interface ActionListener {
        fun onMenuItemClick(menuItem: Menu.MenuItem)
        fun onBannerClick(banner: Menu.BannerMenu)
        fun onBannerAdvertisingClick(banner: Menu.BannerMenu)
    }
}
