/*
 * Wraps a popular-category promo as a list item and builds the adapter delegate that shows it as a
 * bento card. Binding renders the promo name as HTML, loads its image with Coil and tints the card
 * from the promo's theme string. The click listener is set once when the holder is created and
 * reports whichever promo is bound at click time.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.bento

import android.text.Html
import androidx.annotation.ColorRes
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPromoPopularBentoBinding
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.domain.models.domain.PopularCategoryPromoBento

data class BentoPromoItem(
    val promo: PopularCategoryPromoBento
) : Diffable<Long> {

    /**
     * The id comes from the layout resource, so every instance has the same id whatever promo it
     * holds.
     */
    override val id: Long = R.layout.item_promo_popular_bento.toLong()

    /**
     * Each object pairs a theme string from the promo data with the color resource used for the
     * card.
     */
    sealed class BentoColors(
        val theme: String,
        @ColorRes val color: Int
    ) {
        object YellowLight2 : BentoColors("yellow-light-2", R.color.yellow_light_2)
        object GreenLight2 : BentoColors("green-light-2", R.color.green_light_2)
        object RedLight3 : BentoColors("red-light-3", R.color.red_light_3)
        object OrangeLight2 : BentoColors("orange-light-2", R.color.orange_light_2)
        object PurpleLight3 : BentoColors("purple-light-3", R.color.purple_light_3)
    }

    companion object {
        fun delegate(
            onClick: (PopularCategoryPromoBento) -> Unit
        ): AdapterDelegate<Diffable<*>> =
            stableIdDelegate<BentoPromoItem, ItemPromoPopularBentoBinding>(
                ItemPromoPopularBentoBinding::inflate
            ) {
                bind {
                    // FROM_HTML_MODE_LEGACY parses the name as HTML markup, so tags in the name
                    // are not shown literally.
                    binding.title.text =
                        Html.fromHtml(item.promo.name, Html.FROM_HTML_MODE_LEGACY)

                    val target = binding.collectionImage

                    // Hardware bitmaps are turned off for this request, and crossfade animates the
                    // image into the view.
                    val request = ImageRequest.Builder(target.context)
                        .data(item.promo.image)
                        .target(target)
                        .crossfade(true)
                        .allowHardware(false)
                        .build()

                    // The load is queued and finishes asynchronously, writing into the image view
                    // it targets.
                    Coil.imageLoader(target.context).enqueue(request)

                    setBackgroundForTheme(
                        binding.collectionCard, item.promo.theme
                    )
                }

                init {
                    // The listener reads item when the click happens, so a recycled holder reports
                    // its current promo.
                    binding.root.setOnClickListener {
                        onClick(item.promo)
                    }
                }
            }

        // Unknown themes fall back to a neutral gray background.
        private fun setBackgroundForTheme(collectionCard: MaterialCardView, theme: String?) {
            // For example, "red-light-3" picks red_light_3, while a null theme matches no branch.
            val color = when (theme) {
                BentoColors.YellowLight2.theme -> BentoColors.YellowLight2.color
                BentoColors.RedLight3.theme -> BentoColors.RedLight3.color
                BentoColors.GreenLight2.theme -> BentoColors.GreenLight2.color
                BentoColors.PurpleLight3.theme -> BentoColors.PurpleLight3.color
                BentoColors.OrangeLight2.theme -> BentoColors.OrangeLight2.color
                else -> R.color.gray_F1F1F1
            }

            // The resource id is resolved to a color value through the card's context before it is
            // applied.
            collectionCard.setCardBackgroundColor(collectionCard.context.getColorFromRes(color))
        }
    }
}
