/*
 * Supplies image URLs to a RecyclerView, one slide per URL. Each slide loads its image with
 * crossfade, a shimmer placeholder and an error drawable. A tap anywhere on a slide calls the
 * single toProductListener. When looping is requested, the URL list is padded before any binding,
 * so positions and item count refer to the padded list.
 */
package ru.telbevia.app.presentation.global.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemInspirationSlideImageBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.drawover.utils.loadForDraw

class ImagesInspirationsAdapter(
    imageList: List<String>,
    isNeedRecycling: Boolean,
    private val toProductListener: () -> Unit
) : RecyclerView.Adapter<ImagesInspirationsAdapter.ViewHolder>() {

    // For looping, the list is wrapped with its last and first items
    private val imageUrls = when {
        // Checked first because last() and first() throw on an empty list.
        imageList.isEmpty() -> emptyList()
        // Example: [a, b, c] becomes [c, a, b, c, a], giving five items; a single [a] becomes [a,
        // a, a].
        isNeedRecycling -> listOf(imageList.last()) + imageList + listOf(imageList.first())
        else -> imageList
    }

    override fun getItemCount(): Int = imageUrls.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(imageUrls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInspirationSlideImageBinding.inflate(
            parent.inflater(), parent, false
        )
        return ViewHolder(binding, toProductListener)
    }

    inner class ViewHolder(
        private val itemBinding: ItemInspirationSlideImageBinding,
        toProductListener: () -> Unit
    ) : BaseViewHolder<String>(itemBinding.root) {

        init {
            // The listener is attached once per holder at creation, not on every bind. The clicked
            // view is passed along but not used.
            itemBinding.root.setOnClickListener { onRootClicked(toProductListener, it) }
        }

        private fun onRootClicked(toProductListener: () -> Unit, view: View) {
            toProductListener()
        }

        override fun bind(item: String) {
            // The request options are applied on each bind, so a recycled holder shows the shimmer
            // again until its new URL loads.
            itemBinding.slideImage.loadForDraw(item) {
                crossfade(true)
                allowHardware(false)
                error(R.drawable.error_img_loading)
                placeholder(createShimmerDrawable())
            }
        }
    }
}
