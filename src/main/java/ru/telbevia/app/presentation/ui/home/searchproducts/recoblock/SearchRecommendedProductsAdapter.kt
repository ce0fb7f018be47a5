/*
 * Binds the products of a single recommendation block. RecommendedProductComparator diffs them,
 * and each RecommendedProductViewHolder is bound with the layout type. Every holder it creates
 * gets the same listener, navigation callback, slider flag and block position. Stable ids come
 * from product ids through a map held by this adapter instance.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.recoblock

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.telbevia.app.databinding.ItemRecommendedProductAtSearchBinding
import ru.telbevia.app.presentation.global.enums.LayoutType
import ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator.RecoProductPayload
import ru.telbevia.app.presentation.ui.home.searchproducts.recoblock.comparator.RecommendedProductComparator
import ru.telbevia.domain.models.domain.ProductSmall

internal class SearchRecommendedProductsAdapter(
    private val actionListener: RecommendedProductViewHolder.ActionListener,
    private val blockPosition: Int,
    private val layoutType: LayoutType,
    private val showSlider: Boolean,
    private val navigateToProductDetails: (String?, String, String?, String?, String?, String?, String?) -> Unit
) :
    ListAdapter<ProductSmall, RecommendedProductViewHolder>(RecommendedProductComparator.itemCallback) {

    /**
     * Maps each product id to its assigned number, and nothing here ever removes an entry, so an
     * id stays the same across list updates.
     */
    private val stableIds = HashMap<String, Long>()

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Each distinct product id gets its own stable id, assigned in order of first appearance.
        val id = getItem(position).id
        // The size is read before insertion, so ids "a", "b", "a" get 0, 1, 0.
        return stableIds.getOrPut(id) { stableIds.size.toLong() }
    }

    override fun onBindViewHolder(holder: RecommendedProductViewHolder, position: Int) {
        holder.bind(getItem(position), layoutType)
    }

    override fun onBindViewHolder(
        holder: RecommendedProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls through to a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Only the first payload is checked, and a RecoProductPayload updates the holder without a
        // full rebind.
        when (val payload = payloads[0]) {
            is RecoProductPayload -> holder.bindPayload(payload)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendedProductViewHolder {
        // parentBlockPosition is fixed when this adapter is created, so it does not follow the
        // block if the block later moves.
        return RecommendedProductViewHolder(
            binding = ItemRecommendedProductAtSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            actionListener = actionListener,
            navigateToProductDetails = navigateToProductDetails,
            parentBlockPosition = blockPosition,
            showSlider = showSlider
        )
    }
}
