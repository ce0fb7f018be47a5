/*
 * Builds one tab fragment per menu item for a ViewPager2. Each fragment gets its menu item and the
 * CatalogCategories value at the same position.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.telbevia.app.presentation.ui.catalog.menu.tab.CategoriesTabFragment
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Menu

class CategoriesTabPagerAdapter(fragment: Fragment, private val menuItems: List<Menu.MenuItem>) :
    FragmentStateAdapter(fragment) {

    private fun getMenuItem(position: Int): Menu.MenuItem = menuItems[position]

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * The same position goes to CatalogCategories.get, so each tab index is paired with the value
     * at that index.
     */
    override fun createFragment(position: Int): CategoriesTabFragment =
        CategoriesTabFragment.newInstance(getMenuItem(position), CatalogCategories.get(position))
}
