/*
 * Renders a product's feedback summary block: the rating with a tinted star, review and question
 * counts, up to three user-photo cards with an optional extra-photos overlay, and an
 * advantages/flaws section that can show a shimmer instead. The data class holds one immutable
 * snapshot of that content. createDelegate builds the list delegate: init attaches click listeners
 * once per view holder, and bind copies each new snapshot into the views, calling loadImage for
 * every photo slot that has a URL.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockFeedbackSummaryBinding
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show

data class ProductFeedbackSummaryBlockItem(
    val rating: String,
    val tvReviewQuantity: String,
    val questionsQuantity: String,
    val questionsTitle: String,
    val photos: Triple<String?, String?, String?>,
    val allPhotos: List<String>,
    val extraPhotosTitle: String?,
    val positive: String?,
    val negative: String?,
    val showAdvantagesAndFlawsShimmer: Boolean
) : Diffable<Long> {

    /**
     * Derived from the layout resource constant, so every instance of this item has the same id
     * regardless of its content.
     */
    override val id: Long = R.layout.item_kt3_block_feedback_summary.toLong()

    companion object {

        // Builds a Coil request that targets the view directly and enqueues it on the shared
        // loader, so this returns at once and the image appears later with a crossfade.
        private fun loadImage(view: AppCompatImageView, url: String) {

            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context).apply {
                data(url)
                target(view)
                // SVG images need a dedicated decoder
                if (url.contains("svg")) {
                    decoderFactory { result, options, _ ->
                        SvgDecoder(result.source, options)
                    }
                }
                crossfade(true)
            }.build()
            imageLoader.enqueue(request)
        }

        fun createDelegate(
            onUserPhotosClick: (List<String>, Int) -> Unit,
            onReviewsClick: () -> Unit,
            onQuestionsClick: () -> Unit
        ) = stableIdDelegate<ProductFeedbackSummaryBlockItem, ItemKt3BlockFeedbackSummaryBinding>(
            ItemKt3BlockFeedbackSummaryBinding::inflate
        ) {
            // Runs once per view holder, so each listener reads `item` only when clicked and gets
            // whichever item is bound at that moment. Each photo card passes the whole allPhotos
            // list plus its fixed index 0, 1 or 2.
            init {
                binding.cardFirstPhoto.setOnClickListener {
                    onUserPhotosClick.invoke(item.allPhotos, 0)
                }
                binding.cardSecondPhoto.setOnClickListener {
                    onUserPhotosClick.invoke(item.allPhotos, 1)
                }
                binding.cardThirdPhoto.setOnClickListener {
                    onUserPhotosClick.invoke(item.allPhotos, 2)
                }
                binding.clRatingContainer.setOnClickListener {
                    onReviewsClick.invoke()
                }
                binding.clQuestionsContainer.setOnClickListener {
                    onQuestionsClick.invoke()
                }
            }

            bind {
                // Both branches set a filter, so a recycled view never keeps the previous item's
                // tint. SRC_IN recolours the star's opaque pixels: gray when the rating string is
                // empty, orange otherwise.
                if (item.rating.isEmpty()) {
                    binding.imgStar.setColorFilter(
                        ContextCompat.getColor(context, R.color.gray_C0C0C0),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.imgStar.setColorFilter(
                        ContextCompat.getColor(context, R.color.color_ff8b00),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }

                binding.tvRating.text = item.rating
                binding.tvReviewQuantity.text = item.tvReviewQuantity
                binding.tvQuestionsQuantity.text = item.questionsQuantity
                binding.tvQuestionsQuantityTitle.text = item.questionsTitle
                // A null slot hides its card. A card whose URL is present is shown again.
                item.photos.first?.let { url ->
                    binding.cardFirstPhoto.show()
                    loadImage(binding.imgFirstPhoto, url)
                } ?: run { binding.cardFirstPhoto.visibility = View.GONE }
                item.photos.second?.let { url ->
                    binding.cardSecondPhoto.show()
                    loadImage(binding.imgSecondPhoto, url)
                } ?: run { binding.cardSecondPhoto.visibility = View.GONE }
                item.photos.third?.let { url ->
                    binding.cardThirdPhoto.show()
                    loadImage(binding.imgThirdPhoto, url)
                } ?: run { binding.cardThirdPhoto.visibility = View.GONE }
                // isNullOrEmpty treats null and "" alike, so either one hides both the overlay and
                // the label together.
                if (!item.extraPhotosTitle.isNullOrEmpty()) {
                    binding.vOverlay.show()
                    binding.tvExtraPhotos.show()
                    binding.tvExtraPhotos.text = item.extraPhotosTitle
                } else {
                    binding.tvExtraPhotos.hideGone()
                    binding.vOverlay.hideGone()
                }
                // Both texts are assigned before any visibility decision, so the views hold the
                // current strings even when the branches below hide them.
                binding.tvAdvantages.text = item.positive
                binding.tvFlaws.text = item.negative
                // Branch order matters because the first match wins. The shimmer flag overrides
                // any text that is present. Both strings non-empty shows both lines. Only
                // positive, for example positive "Good" with negative null, shows advantages and
                // hides flaws. Every other case ends in else, including negative "Bad" with
                // positive null, which hides the whole summary and the shimmer.
                when {
                    item.showAdvantagesAndFlawsShimmer -> {
                        binding.sAdvantagesAndFlawsShimmer.show()
                        binding.clSummaryContainer.makeInvisible()
                    }
                    !item.positive.isNullOrEmpty() && !item.negative.isNullOrEmpty() -> {
                        binding.sAdvantagesAndFlawsShimmer.makeInvisible()
                        binding.clSummaryContainer.show()
                        binding.tvAdvantages.show()
                        binding.tvFlaws.show()
                    }
                    !item.positive.isNullOrEmpty() -> {
                        binding.sAdvantagesAndFlawsShimmer.makeInvisible()
                        binding.clSummaryContainer.show()
                        binding.tvAdvantages.show()
                        binding.tvFlaws.hideGone()
                    }
                    else -> {
                        binding.sAdvantagesAndFlawsShimmer.hideGone()
                        binding.clSummaryContainer.hideGone()
                    }
                }
            }
        }
    }
}
