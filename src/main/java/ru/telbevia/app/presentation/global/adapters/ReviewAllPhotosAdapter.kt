/*
 * Shows review photos in a list, loads each photo's small image with Coil and reports taps by
 * position. Items are compared by plain equality for both identity and content, so ListAdapter
 * treats a changed photo entry as a removal plus an insertion, not as an update.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.app.databinding.ItemReviewPhotoBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ReviewAllPhotosAdapter(
    private val click: (Int) -> Unit
) : ListAdapter<Product.Feedback.UsersPhotoItem, ReviewAllPhotosAdapter.ReviewAllPhotoViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: ReviewAllPhotoViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewAllPhotoViewHolder(
        ItemReviewPhotoBinding.inflate(parent.inflater(), parent, false)
    )

    inner class ReviewAllPhotoViewHolder(
        private val itemBinding: ItemReviewPhotoBinding
    ) : BaseViewHolder<Product.Feedback.UsersPhotoItem>(itemBinding.root) {

        // The listener is set once per holder rather than in bind, and the position is read at tap
        // time, so it may be RecyclerView.NO_POSITION while the item is being removed.
        init {
            itemBinding.root.setOnClickListener {
                click(this@ReviewAllPhotoViewHolder.adapterPosition)
            }
        }

        override fun bind(item: Product.Feedback.UsersPhotoItem) {
            val image = itemBinding.image
            val smallPhoto = item.smallPhoto
            // Uses Coil's shared loader for the view's context; enqueue loads asynchronously and
            // the request targets the image view directly.
            val loader = Coil.imageLoader(image.context)
            val builder = ImageRequest.Builder(image.context).data(smallPhoto).target(image)
            builder.crossfade(true)
            // The same solid color is used while loading and on failure, so a broken photo looks
            // like one still loading.
            builder.error(ColorDrawable(-920327))
            builder.placeholder(ColorDrawable(-920327))
            loader.enqueue(builder.build())
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Product.Feedback.UsersPhotoItem> =
            object : DiffUtil.ItemCallback<Product.Feedback.UsersPhotoItem>() {
                override fun areItemsTheSame(
                    oldItem: Product.Feedback.UsersPhotoItem,
                    newItem: Product.Feedback.UsersPhotoItem
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: Product.Feedback.UsersPhotoItem,
                    newItem: Product.Feedback.UsersPhotoItem
                ): Boolean = oldItem == newItem
            }
    }
}
