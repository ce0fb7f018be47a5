/*
 * Wraps an ImageData as a diffable list item and builds the adapter delegate that shows it as a
 * review photo thumbnail with stop and delete controls. The delegate accepts any Image item and
 * loads its file into the thumbnail with Glide. The item's status decides which control is
 * visible. Both click handlers pass the bound item's ImageData to callbacks supplied by the
 * caller.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

import android.view.View
import com.bumptech.glide.Glide
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemLeaveReviewPhotoBinding

data class Image(override val id: ImageData) : Diffable<ImageData> {

    companion object {

        fun createDelegate(
            onStopClick: (ImageData) -> Unit, onDeleteClick: (ImageData) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            // The match lambda ignores its other two arguments, so every Image in the list is
            // handled by this delegate.
            val builder = DelegateBuilder<Image, ItemLeaveReviewPhotoBinding>(
                ItemLeaveReviewPhotoBinding::inflate
            ) { item, _, _ -> item is Image }
            builder.bind {
                Glide.with(binding.image.context)
                    .load(item.id.file)
                    .into(binding.image)
                // Listeners are attached again on each bind, and the handlers read item from the
                // scope when the click happens.
                binding.progressContainer.setOnClickListener { handleStopClick(onStopClick) }
                binding.deleteContainer.setOnClickListener { handleDeleteClick(onDeleteClick) }
                // Every branch sets both containers so that a recycled view never keeps the
                // visibility from an earlier item. ADD, and any other status, hides both controls.
                when (item.id.status) {
                    ImageStatus.IN_PROGRESS -> {
                        binding.progressContainer.visibility = View.VISIBLE
                        binding.deleteContainer.visibility = View.GONE
                    }
                    ImageStatus.LOADED -> {
                        binding.progressContainer.visibility = View.GONE
                        binding.deleteContainer.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.progressContainer.visibility = View.GONE
                        binding.deleteContainer.visibility = View.GONE
                    }
                }
            }
            return builder.build()
        }

        private fun ViewBindingScope<ItemLeaveReviewPhotoBinding, Image>.handleStopClick(onStopClick: (ImageData) -> Unit) {
            onStopClick(item.id)
        }

        private fun ViewBindingScope<ItemLeaveReviewPhotoBinding, Image>.handleDeleteClick(onDeleteClick: (ImageData) -> Unit) {
            onDeleteClick(item.id)
        }
    }
}
