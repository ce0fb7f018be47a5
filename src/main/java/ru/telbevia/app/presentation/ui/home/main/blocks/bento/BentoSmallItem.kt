/*
 * Wraps one popular category as a list item for a delegation adapter and builds the delegate that
 * inflates, binds and handles clicks for it. On every bind the delegate renders the HTML name,
 * then sizes the image view and loads into it through Coil: a fixed icon when the category has no
 * id, or the category image otherwise.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.bento

import android.text.Html
import coil.Coil
import coil.request.ImageRequest
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSmallPopularBentoBinding
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.setSize
import ru.telbevia.domain.models.domain.PopularCategoryBento

data class BentoSmallItem(
    val popularCategory: PopularCategoryBento,
) : Diffable<Long> {

    /**
     * Parses the string id, and a null or non-numeric id gives -1. All such items therefore share
     * the same id for diffing and stable ids.
     */
    override val id: Long = popularCategory.id?.toLongOrNull() ?: -1

    companion object {

        /**
         * The matcher lambda accepts only BentoSmallItem instances, and onClick receives the
         * category rather than the list item.
         */
        fun createDelegate(onClick: (PopularCategoryBento) -> Unit) =
            DelegateBuilder<BentoSmallItem, ItemSmallPopularBentoBinding>(
                ItemSmallPopularBentoBinding::inflate
            ) { item, _, _ ->
                item is BentoSmallItem
            }.apply {
                stableId { it.id as Long }

                init {
                    // The lambda reads item when the click happens, not when the listener is
                    // registered.
                    binding.root.setOnClickListener {
                        onClick.invoke(item.popularCategory)
                    }
                }

                bind {
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY, so markup in the name is rendered as
                    // styled text instead of showing as tags.
                    binding.titleText.text = Html.fromHtml(
                        item.popularCategory.name,
                        0
                    )


                    if (item.popularCategory.id == null) {
                        // No category id: show the "all categories" icon at a fixed size
                        binding.collectionImage.apply {
                            setSize(
                                resources.getDimensionPixelSize(R.dimen.dimen_28),
                                resources.getDimensionPixelSize(R.dimen.dimen_28)
                            )

                            val drawable =
                                context.getDrawableCompat(R.drawable.ic_bento_all_category)

                            val imageLoader = Coil.imageLoader(binding.collectionImage.context)
                            val request = ImageRequest.Builder(binding.collectionImage.context).data(drawable)
                                .target(binding.collectionImage)
                                .apply {
                                    crossfade(true)
                                    // Hardware bitmaps are disabled so the decoded image stays a
                                    // regular bitmap that can be read back or drawn in software.
                                    allowHardware(false)
                                }
                                .build()
                            imageLoader.enqueue(request)
                        }
                    } else {
                        binding.collectionImage.apply {
                            // Both branches set the size on every bind because a recycled view may
                            // keep the size from an item of the other kind. Here the width is
                            // fixed to dimen_72, and -2 is the value of
                            // ViewGroup.LayoutParams.WRAP_CONTENT.
                            setSize(
                                resources.getDimensionPixelSize(R.dimen.dimen_72),
                                -2
                            )

                            val imageLoader = Coil.imageLoader(binding.collectionImage.context)
                            val request = ImageRequest.Builder(binding.collectionImage.context)
                                .data(item.popularCategory.image).target(binding.collectionImage)
                                .apply {
                                    crossfade(true)
                                    allowHardware(false)
                                }
                                .build()
                            imageLoader.enqueue(request)
                        }
                    }
                }
            }.build()
    }
}
