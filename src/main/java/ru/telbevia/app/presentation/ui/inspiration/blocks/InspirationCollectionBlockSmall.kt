/*
 * Builds the same list item and delegate as InspirationCollectionBlock, bound to the small
 * collection layout. Here inspirationId is private, so outside code cannot read it. The delegate's
 * click listener reaches it through the companion object and hands it to onClickCard. Each bind
 * queues a new preview image load into collectionImage, with a shimmer placeholder and an error
 * drawable.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.BlockInspirationCollectionSmallBinding
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable

data class InspirationCollectionBlockSmall(
    override val id: Long,
    private val inspirationId: String,
    val name: String?,
    private val imagePreview: String?,
    val tags: List<Any>,
    val products: List<Any>,
    val ideas: List<Any>
) : Diffable<Long> {

    companion object {
        fun createDelegate(
            onClickCard: (String) -> Unit
        ) =
            DelegateBuilder<InspirationCollectionBlockSmall, BlockInspirationCollectionSmallBinding>(
                BlockInspirationCollectionSmallBinding::inflate
            ) { item, _, _ ->
                item is InspirationCollectionBlockSmall
            }.apply {
                // This runs once per view holder, and item is read when the card is tapped, not
                // when init runs.
                init {
                    binding.root.setOnClickListener {
                        onClickCard(item.inspirationId)
                    }
                }

                bind {
                    val collectionImage = binding.collectionImage
                    val imageLoader = Coil.imageLoader(collectionImage.context)
                    val requestBuilder = ImageRequest.Builder(collectionImage.context)
                        .data(item.imagePreview)
                        .target(collectionImage)
                    requestBuilder.crossfade(true)
                    requestBuilder.allowHardware(false)
                    // drawable resource id
                    requestBuilder.error(2131232268)
                    requestBuilder.placeholder(createShimmerDrawable())
                    // enqueue returns at once, and the image reaches collectionImage when the load
                    // completes or fails.
                    imageLoader.enqueue(requestBuilder.build())
                }
            }.build()
    }
}
