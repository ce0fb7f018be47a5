/*
 * Models an inspiration collection as a list item compared by its Long id, and builds the adapter
 * delegate that displays it. The delegate accepts only items of this type, inflates the collection
 * layout, sets the card click once in init, and on every bind queues a new load of the preview
 * image into the collection image view.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.BlockInspirationCollectionBinding
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable

data class InspirationCollectionBlock(
    override val id: Long,
    val inspirationId: String,
    val name: String?,
    private val imagePreview: String?,
    val tags: List<Any>,
    val products: List<Any>,
    val ideas: List<Any>
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            onClickCard: (String) -> Unit
        ) = DelegateBuilder<InspirationCollectionBlock, BlockInspirationCollectionBinding>(
            BlockInspirationCollectionBinding::inflate
        ) { item, _, _ ->
            item is InspirationCollectionBlock
        }.apply {
            // The listener is set once, but item is read inside it, so the id passed is looked up
            // at click time.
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
                // Crossfade animates the change from placeholder to loaded image, and
                // allowHardware(false) keeps the result out of hardware bitmaps.
                requestBuilder.crossfade(true)
                requestBuilder.allowHardware(false)
                // drawable resource id
                requestBuilder.error(2131232268)
                requestBuilder.placeholder(createShimmerDrawable())
                imageLoader.enqueue(requestBuilder.build())
            }

        }.build()

    }
}
