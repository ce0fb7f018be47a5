/*
 * Models one advice entry, either an article or a video, and builds the list delegate that binds
 * it to an advice row. Items are diffed by url, so two entries with the same url count as the same
 * item. Binding sets the title, loads the image with Coil, and shows or hides the row's views by
 * isVideo. Taps go to the read callback for articles and to the video callback for videos.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.advices.adapterdelegates.items

import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemAdviceBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.domain.models.domain.Product

data class AdviceItem(
    val title: String,
    val url: String,
    val image: String,
    val isVideo: Boolean,
    val videoSource: Product.Advices.Video.VideoSource
) : Diffable<String> {

    override val id: String = url

    companion object {
        fun createDelegate(
            onReadClick: (url: String) -> Unit,
            onWatchVideoCLick: (url: String, source: Product.Advices.Video.VideoSource) -> Unit
        ) = DelegateBuilder<AdviceItem, ItemAdviceBinding>(
            ItemAdviceBinding::inflate,
            { item, _, _ ->
                item is AdviceItem
            }
        ).apply {
            bind {
                binding.tvTitle.text = item.title

                binding.imgPhoto.load(item.image) {
                    // On error, the placeholder is shown only for articles, and videos get a gray
                    // play icon instead. On success, the placeholder is hidden and the play icon
                    // is tinted white, whatever isVideo is.
                    listener(
                        onError = { _, _ ->
                            binding.imgNoPhoto.visibility =
                                if (item.isVideo) View.GONE else View.VISIBLE
                            if (item.isVideo) {
                                binding.imgPlayer.setColorFilter(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.gray_C0C0C0
                                    )
                                )
                            }
                        },
                        onSuccess = { _, _ ->
                            binding.imgNoPhoto.hideGone()
                            binding.imgPlayer.setColorFilter(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white_FFFFFF
                                )
                            )
                        }
                    )
                }

                // These two visibilities are always opposite, so a video row shows only the play
                // icon and an article row shows only the read button.
                binding.readButton.visibility = if (item.isVideo) View.GONE else View.VISIBLE
                binding.imgPlayer.visibility = if (item.isVideo) View.VISIBLE else View.GONE

                if (item.isVideo) {
                    binding.photoCard.setOnClickListener { onWatchVideoCLick.invoke(item.url, item.videoSource) }
                } else if (!item.isVideo) {
                    // A recycled row may still hold a video click listener on the card from an
                    // earlier bind, so it is cleared here.
                    binding.photoCard.setOnClickListener(null)
                    binding.readButton.setOnClickListener { onReadClick.invoke(item.url) }
                }
            }
        }.build()
    }
}
