/*
 * Shows reviewers' photos as a horizontal strip and reports each tap with the position, the
 * strip's RecyclerView and every photo in the bound list. Each holder sets up its nested list once
 * in init, creates the photo adapter on first use and submits a new list on each bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.app.databinding.ItemRecyclerBinding
import ru.telbevia.app.presentation.global.adapters.ReviewAllPhotosAdapter
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.domain.models.domain.Product

class ProductReviewsBlockAdapter(
    feedbackImages: List<Product.Feedback.UsersPhotoItem>,
    private val imageSelected: (
        position: Int,
        view: RecyclerView,
        fullImages: List<String?>,
    ) -> Unit,
) : BaseConcatBlockAdapter<List<Product.Feedback.UsersPhotoItem>>(feedbackImages) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, imageSelected)
    }

    private companion object

    class ViewHolder(
        private val itemBinding: ItemRecyclerBinding,
        private val imageSelected: (
            position: Int,
            view: RecyclerView,
            fullImages: List<String?>,
        ) -> Unit,
    ) : BaseViewHolder<List<Product.Feedback.UsersPhotoItem>>(itemBinding.root) {

        private val photosAdapter by uiLazy {
            ReviewAllPhotosAdapter { position ->
                imageSelected(position, itemBinding.root, item?.map { it.photo }.orEmpty())
            }
        }

        init {
            itemBinding.root.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = photosAdapter
                // The 8 dp gap is converted to pixels and truncated: a density of 2.625 gives 21
                // px and 1.5 gives 12 px.
                addItemDecoration(SpaceItemDecoration((8 * Utils.getDensity()).toInt(), SpaceItemDecoration.Orientation.HORIZONTAL))
            }
        }

        override fun bind(item: List<Product.Feedback.UsersPhotoItem>) {
            // The base holder receives the list first, because the tap handler reads item from it.
            super.bind(item)
            photosAdapter.submitList(item)
        }
    }
}
