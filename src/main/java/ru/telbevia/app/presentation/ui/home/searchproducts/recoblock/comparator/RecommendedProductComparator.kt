package ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator

import androidx.recyclerview.widget.DiffUtil
import ru.telbevia.domain.models.domain.ProductSmall

object RecommendedProductComparator {
    val itemCallback = object : DiffUtil.ItemCallback<ProductSmall>() {
        // Identity is the product id, so an edited product updates in place.
        override fun areItemsTheSame(oldItem: ProductSmall, newItem: ProductSmall): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ProductSmall, newItem: ProductSmall): Boolean =
            oldItem == newItem

        // Only one payload is returned. If favorites and quantity both changed, null is returned.
        // Any other field change gives null, which means a full rebind.
        override fun getChangePayload(oldItem: ProductSmall, newItem: ProductSmall): Any? {
            return when {
                oldItem.favorites != newItem.favorites && oldItem.quantity != newItem.quantity -> null
                oldItem.favorites != newItem.favorites -> RecoProductPayload.FavoritesStatusChanged
                oldItem.quantity != newItem.quantity -> RecoProductPayload.QuantityChanged
                else -> null
            }
        }
    }
}
