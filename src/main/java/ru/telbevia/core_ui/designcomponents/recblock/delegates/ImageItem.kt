/*
 * Describes one image cell in a recommendation list and builds the list delegate that displays it.
 * The delegate inflates the image layout and routes clicks to the caller with the item's id. On
 * each bind it sets the background and overlay, then loads the URL with a shimmer placeholder and
 * a stub image on error.
 */
package ru.telbevia.core_ui.designcomponents.recblock.delegates

import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.core_ui.R
import ru.telbevia.core_ui.createShimmerDrawable
import ru.telbevia.core_ui.databinding.LayoutImageViewBinding

data class ImageItem(
    val url: String,
    val backgroundColorRes: Int? = null,
    val overlayOpacity: Float = .05f,
) : Diffable<String> {

    /**
     * The URL doubles as the identity, so two items with the same URL share an id.
     */
    override val id: String = url

    companion object {

        fun delegate(onClick: (id: String) -> Unit): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<ImageItem, LayoutImageViewBinding>(
                LayoutImageViewBinding::inflate
            ) { item, _, _ -> item is ImageItem }.run {
                // Created once per delegate and reused as the placeholder for every view it binds.
                val shimmerDrawable = createShimmerDrawable()

                init {
                    // Set once per view, but it reads the item at click time, so it reports the
                    // item currently bound.
                    binding.root.setOnClickListener { onClick(item.id) }
                }

                bind {
                    with(binding) {
                        // A null colour maps to resource 0, which clears any background left by a
                        // previously bound item.
                        image.setBackgroundResource(item.backgroundColorRes ?: 0)
                        overlay.alpha = item.overlayOpacity
                        image.load(item.url) {
                            crossfade(true)
                            allowHardware(false)
                            placeholder(shimmerDrawable)
                            error(R.drawable.image_stub)
                        }
                    }
                }
                build()
            }
    }
}
