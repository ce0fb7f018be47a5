/*
 * Represents the add-photo tile in a review's photo list and builds its adapter delegate, which
 * inflates the layout, shows the hint when requested and forwards taps to the supplied callback.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

import androidx.core.view.isVisible
import java.io.File
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemLeaveReviewPhotoAddBinding

data class Add(
    override val id: ImageData = ImageData(null, File(""), ImageStatus.ADD),
    val showHint: Boolean = false
) : Diffable<ImageData> {

    companion object {
        fun createDelegate(onClick: () -> Unit) = stableIdDelegate<Add, ItemLeaveReviewPhotoAddBinding>(
            ItemLeaveReviewPhotoAddBinding::inflate
        ) {
            bind {
                binding.hint.isVisible = item.showHint
                // Calling setOnClickListener on every bind replaces the previous listener, so
                // recycled views never collect duplicate handlers.
                binding.addImage.setOnClickListener { onClick() }
            }
        }
    }
}
