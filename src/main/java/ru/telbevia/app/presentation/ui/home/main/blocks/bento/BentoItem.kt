/*
 * Shows a popular category as a bento tile in a list. The item's id comes from the category id.
 * The delegate inflates the layout, forwards clicks with the bound category, and on each bind
 * renders the title and picks an image mode. A category with an id gets its remote image at a
 * fixed width; a null id gets a small square local icon.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.bento

import android.text.Html
import android.view.ViewGroup
import coil.load
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPopularBentoBinding
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.setSize
import ru.telbevia.domain.models.domain.PopularCategoryBento

data class BentoItem(
    val popularCategory: PopularCategoryBento
) : Diffable<Long> {

    /**
     * A null or non-numeric id falls back to -1, so "42" gives 42, while "abc" and null both give
     * -1.
     */
    private val itemId = popularCategory.id?.toLongOrNull() ?: -1L

    override val id: Long
        get() = itemId

    companion object {
        fun createDelegate(
            onClick: (PopularCategoryBento) -> Unit,
        ) = DelegateBuilder<BentoItem, ItemPopularBentoBinding>(ItemPopularBentoBinding::inflate) { item, _, _ ->
            item is BentoItem
        }.apply {

            stableId { it.id }

            init {
                // The listener is set once per view holder, but item is read inside the lambda, so
                // the category is taken when the click happens.
                binding.root.setOnClickListener {
                    onClick.invoke(item.popularCategory)
                }
            }

            bind {
                // The name is parsed as HTML with legacy flag 0, so markup in it is rendered
                // rather than shown as text.
                binding.title.text = Html.fromHtml(item.popularCategory.name, 0)

                // A null id selects the all-categories tile: a dimen_28 square local drawable
                // instead of a remote image.
                if (item.popularCategory.id != null) {

                    binding.collectionImage.setSize(
                        binding.collectionImage.resources.getDimensionPixelSize(R.dimen.dimen_72),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    binding.collectionImage.load(item.popularCategory.image) {
                        crossfade(true)
                        allowHardware(false)
                    }
                } else {

                    binding.collectionImage.setSize(
                        binding.collectionImage.resources.getDimensionPixelSize(R.dimen.dimen_28),
                        binding.collectionImage.resources.getDimensionPixelSize(R.dimen.dimen_28)
                    )

                    binding.collectionImage.load(binding.collectionImage.context.getDrawableCompat(R.drawable.ic_bento_all_category)) {
                        crossfade(true)
                        allowHardware(false)
                    }
                }
            }
        }.build()
    }
}
