/*
 * Supplies the catalog pager with one PageCategoriesFragment per title, each built for the
 * CatalogCategories value at the same position.
 */
package ru.telbevia.app.presentation.ui.catalog.categories

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.telbevia.domain.models.domain.CatalogCategories

class PageCategoriesAdapter(
    fragmentManager: FragmentManager,
    private val categoryType: ArrayList<String>
) :

    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * With resume-only-current behaviour, only the visible page reaches the resumed state.
     */
    override fun getPageTitle(position: Int): String = categoryType[position]

    /**
     * Positions 0 and 1 map to CatalogCategories.get(0) and get(1), so titles and categories stay
     * aligned by index alone.
     */
    override fun getItem(position: Int): PageCategoriesFragment =
        PageCategoriesFragment.newInstance(CatalogCategories.get(position))

    override fun getCount() = categoryType.size
}
