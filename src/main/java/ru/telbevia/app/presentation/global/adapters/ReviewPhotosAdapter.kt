/*
 * Shows a list of photo strings, each loaded into its cell with Coil, and reports taps by adapter
 * position through click. Lists submitted to the ListAdapter are diffed with DIFF_CALLBACK before
 * rows are bound.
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

class ReviewPhotosAdapter(
    private val click: (Int) -> Unit
) : ListAdapter<String, ReviewPhotosAdapter.ReviewPhotoViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity and content are both plain string equality, so a changed string counts as one
         * item removed and another inserted, never as an in-place change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ReviewPhotoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewPhotoViewHolder {
        val binding = ItemReviewPhotoBinding.inflate(parent.inflater(), parent, false)
        return ReviewPhotoViewHolder(binding)
    }

    inner class ReviewPhotoViewHolder(
        private val itemBinding: ItemReviewPhotoBinding
    ) : BaseViewHolder<String>(itemBinding.root) {

        /**
         * The listener is set once per holder and reads adapterPosition at tap time, so it follows
         * the holder when it is rebound to another item.
         */
        init {
            itemBinding.root.setOnClickListener {
                click(adapterPosition)
            }
        }

        /**
         * Each bind enqueues a new request on the Coil image loader with the image view as target,
         * showing the flat fill while loading and on failure.
         */
        override fun bind(item: String) {
            val imageView = itemBinding.image
            val loader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(item).target(imageView)
            builder.crossfade(true)
            builder.error(ColorDrawable(0xFFF1F4F9.toInt()))
            builder.placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
            loader.enqueue(builder.build())
        }

    }
}
