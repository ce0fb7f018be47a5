/*
 * Holds one product slide image and builds the delegate that shows it. The id provides stable
 * identity for diffing. The delegate inflates the slide binding and sets a click listener once in
 * init that calls onClick without the item. Each bind loads imgUrl into the slide image.
 */
package ru.telbevia.app.presentation.global.adapters.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductSlideImageBinding
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable
import ru.telbevia.core_ui.drawover.utils.loadForDraw

data class ImageSliderItem(override val id: Long, val imgUrl: String) : Diffable<Long> {

    companion object{
        fun delegate(onClick: () -> Unit) : AdapterDelegate<Diffable<*>> {
            return stableIdDelegate<ImageSliderItem, ItemProductSlideImageBinding>(ItemProductSlideImageBinding::inflate) {
                init {
                    binding.root.setOnClickListener {
                        onClick()
                    }
                }

                bind {
                    // Fades in the loaded image and asks for non-hardware bitmaps. It shows a
                    // shimmer placeholder while loading and the error drawable if the load fails.
                    binding.slideImage.loadForDraw(item.imgUrl){
                        crossfade(true)
                        allowHardware(false)
                        error(R.drawable.error_img_loading)
                        placeholder(createShimmerDrawable())
                    }
                }
            }
        }
    }
}
