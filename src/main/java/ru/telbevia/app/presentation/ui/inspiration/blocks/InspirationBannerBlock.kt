/*
 * Holds one banner of the inspiration list and builds its adapter delegate. The click listener is
 * attached once, when the view holder is created, and reports the url, name and type of whichever
 * banner is bound at click time. Each bind stretches the view across all grid spans and queues a
 * Coil image load with crossfade and a placeholder. Every attach to the window reports a seen
 * event for the banner at the holder's current position.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockInspirationBannerBinding

data class InspirationBannerBlock(
    override val id: Long,
    val name: String?,
    val image: String,
    val url: String,
    val type: String?,
) : Diffable<Long> {
    companion object {
        fun createDelegate(
            onBannerClick: (url: String, name: String?, type: String?) -> Unit,
            seenEvent: (url: String, name: String?, type: String?) -> Unit,
        ) = DelegateBuilder<InspirationBannerBlock, BlockInspirationBannerBinding>(
            BlockInspirationBannerBinding::inflate,
        ) { item, _, _ -> item is InspirationBannerBlock }.apply {
            // Uses the Diffable id as the stable id, so ids must be unique across the list.
            stableId { it.id as Long }

            init {
                binding.bannerImage.setOnClickListener {
                    // Reads the item when the click happens rather than at init, because a
                    // recycled holder is later bound to other banners.
                    val item = item
                    onBannerClick(item.url, item.name, item.type)
                }
            }

            bind {
                val lp = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Spans the banner over every column of the staggered grid, whatever the span
                // count.
                lp.isFullSpan = true
                val bannerImage = binding.bannerImage
                val image = item.image
                val imageLoader = Coil.imageLoader(bannerImage.context)
                val builder = ImageRequest.Builder(bannerImage.context)
                    .data(image)
                    .target(bannerImage)
                builder.crossfade(true)
                builder.placeholder(R.drawable.placeholder_16_9_radius_4)
                imageLoader.enqueue(builder.build())
            }

            callback {
                setOnViewAttachedToWindow { provider, viewHolder ->
                    val item = provider.get(viewHolder.bindingAdapterPosition) as? InspirationBannerBlock
                    // If the lookup does not yield a banner block, the event still fires, with an
                    // empty url and a null name and type.
                    seenEvent(item?.url.orEmpty(), item?.name, item?.type)
                }
            }
        }.build()
    }
}
