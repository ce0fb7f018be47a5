/*
 * DiffUtil callback for recommendation blocks: matching blockId means the same block, and full
 * equality decides whether its contents changed and the row needs rebinding.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel

object RecommendedBlockComparator {
    val itemCallback = object : DiffUtil.ItemCallback<ProductsRecBlocksModel>() {
        override fun areItemsTheSame(oldItem: ProductsRecBlocksModel, newItem: ProductsRecBlocksModel): Boolean =
            oldItem.blockId == newItem.blockId

        override fun areContentsTheSame(oldItem: ProductsRecBlocksModel, newItem: ProductsRecBlocksModel): Boolean =
            oldItem == newItem
    }
}
