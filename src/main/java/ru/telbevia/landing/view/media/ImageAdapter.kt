/*
 * Shows a list of image URL strings in a RecyclerView. onCreateViewHolder inflates one item
 * binding per row, and onBindViewHolder passes the adapter's host and the URL at that position to
 * the holder, which loads the image with Glide. DiffCallback lets ListAdapter work out list
 * changes from URL equality alone.
 */
package ru.telbevia.landing.view.media

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.R
import ru.telbevia.landing.databinding.ItemLandingImageBinding
import ru.telbevia.landing.utils.withDefaultHost

class ImageAdapter(private val host: String) :
    ListAdapter<String, ImageAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The same host string is passed for every item of this adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindImage(host, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLandingImageBinding.inflate(
            parent.context.inflater(), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemLandingImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One drawable is both the placeholder while loading and the error image if the load
         * fails. centerCrop fills the image view, and the cross-fade runs when the result arrives.
         */
        fun bindImage(host: String, url: String) {
            @DrawableRes val errorView = R.drawable.image_placeholder

            with(binding) {
                Glide
                    .with(itemView.context)
                    .load(url.withDefaultHost(host))
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(errorView)
                    .error(errorView)
                    .into(image)
            }
        }
    }

    /**
     * An item is its URL, so identity and content use the same equality check, and two equal URLs
     * count as one item.
     */
    class DiffCallback: DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
