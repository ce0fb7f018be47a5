/*
 * Shows product images in a slider that looks endless. The item count is Int.MAX_VALUE whenever
 * there is any image, and each position maps back to one of the first five images by modulo. Only
 * the first non-empty submission is kept, and any tap on a slide calls toProductListener.
 */
package ru.telbevia.app.presentation.global.adapters

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import coil.Coil
import coil.request.ImageRequest

import ru.telbevia.app.databinding.ItemProductSlideImageBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class ImagesSliderAdapter(
    private val toProductListener: () -> Unit
) : ListAdapter<String, ImagesSliderAdapter.ViewHolder>(DIFF_CALLBACK) {

    private fun getCurrentListSize() = currentList.size

    /**
     * At most five images take part in the loop. With 7 images, only the first 5 are ever shown.
     */
    private fun getMaxAvailableItemsSize() = minOf(getCurrentListSize(), 5)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemProductSlideImageBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(view, toProductListener)
    }

    override fun getItemCount(): Int {
        // An empty list gives 0, so binding never runs and never takes a modulo by zero.
        return if (currentList.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun submitList(list: MutableList<String>?) {
        // Once a list is held, any later submission is ignored, including an empty or a changed
        // one.
        if (currentList.isEmpty()) {
            super.submitList(list)
        }
    }

    fun getImageAt(position: Int): String {
        // Uses the same mapping as onBindViewHolder. With 7 images, position 12 gives 12 % 5 = 2,
        // the third image. With 3 images, position 7 gives 7 % 3 = 1.
        return currentList[position % if (getCurrentListSize() > 5) 5 else getCurrentListSize()]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position % getMaxAvailableItemsSize()])
    }

    inner class ViewHolder(
        private val binding: ItemProductSlideImageBinding,
        toProductListener: () -> Unit
    ) : BaseViewHolder<String>(binding.root) {
        /**
         * The listener is attached once per holder. It calls the same callback whichever image is
         * bound.
         */
        init {
            binding.root.setOnClickListener {
                onItemClick(
                    toProductListener
                )
            }
        }

        private fun onItemClick(
            toProductListener: () -> Unit,
        ) = toProductListener.invoke()

        override fun bind(item: String) {
            val url = item
            val imageLoader = Coil.imageLoader(binding.slideImage.context)
            val request = ImageRequest.Builder(binding.slideImage.context)
                .data(url)
                .target(binding.slideImage)
                .apply {
                    crossfade(true)
                    error(ColorDrawable(0xFFF1F4F9.toInt()))
                    placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
                }
                .build()
            imageLoader.enqueue(request)
        }
    }

    private companion object {
        /**
         * A String is its own identity, so plain equality is used both for "same item" and for
         * "same contents".
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
