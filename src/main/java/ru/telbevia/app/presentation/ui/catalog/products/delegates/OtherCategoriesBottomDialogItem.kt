/*
 * Describes a data-free row that opens the categories dialog when tapped. Its companion builds a
 * stable-id delegate that inflates OtherCategoryItemBinding; each bind sends clicks on the root
 * view to the given callback and puts a menu-list icon on the text.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.OtherCategoryItemBinding
import ru.telbevia.app.presentation.utills.extension.setCompoundDrawableRes

/**
 * With the default id, every instance is equal and shares id -1.
 */
data class OtherCategoriesBottomDialogItem(
    override val id: Long = -1
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            toCategoriesDialog: () -> Unit
        ) = stableIdDelegate<OtherCategoriesBottomDialogItem, OtherCategoryItemBinding>(
            OtherCategoryItemBinding::inflate
        ) {
            bind {
                with(binding) {
                    root.setOnClickListener { toCategoriesDialog() }
                    // Only the first (start) drawable is set, the others keep their defaults
                    text.setCompoundDrawableRes(R.drawable.ic_menu_list)
                }
            }
        }

    }
}
