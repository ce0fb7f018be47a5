/*
 * Builds the adapter delegate for a home-screen block that shows an optional title above a
 * two-column grid of mini banners. During init, each view holder sets up its own nested
 * RecyclerView with a grid layout, spacing and a separate diffing adapter. Bind then sets the
 * title, filters out unusable banners, converts the rest to BannerMiniItem and submits them to
 * that adapter. Taps are handled by BannerMiniItem's delegate and reach the onBannerClick passed
 * here.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.banners_mini

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockBannersMiniRedesignBinding
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.domain.models.domain.BannerMini

data class BannerMiniBlockItem(
    override val id: Long,
    val banners: List<BannerMini>,
    val title: String?
) : Diffable<Long> {

    companion object {

        fun createDelegate(onBannerClick: (BannerMini) -> Unit) =
            DelegateBuilder<BannerMiniBlockItem, BlockBannersMiniRedesignBinding>(
                BlockBannersMiniRedesignBinding::inflate
            ) { item, _, _ -> item is BannerMiniBlockItem }.run {
                stableId { it.id }

                init {
                    binding.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                    // The count check stops a second spacing decoration from being added if init
                    // runs again on the same RecyclerView, since stacked decorations would double
                    // the gaps.
                    if (binding.recyclerView.itemDecorationCount == 0) {
                        binding.recyclerView.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                context.getDimenPixelSize(R.dimen.dimen_8),
                                false
                            )
                        )
                    }
                    // One adapter per view holder, so each block keeps its own banners.
                    binding.recyclerView.adapter = asyncListDifferDelegationAdapter(BannerMiniItem.createDelegate(onBannerClick))
                }

                bind {
                    binding.tvTitleBlock.text = item.title
                    // The title view is hidden when the title is null or empty, so no blank row is
                    // left above the grid.
                    binding.tvTitleBlock.isVisible = !item.title.isNullOrEmpty()
                    // Banners without an image or a link are skipped
                    (binding.recyclerView.adapter as AsyncListDifferDelegationAdapter<Diffable<*>>).submitItems(item.banners
                        .mapIndexedNotNull { index, bannerMini ->
                            if (bannerMini.image.isNullOrEmpty() || bannerMini.link.isNullOrEmpty()) {
                                null
                            } else {
                                // Ids come from positions in the unfiltered list, so skipped
                                // banners leave gaps: if banner 1 lacks an image, the ids are 0
                                // and 2. The non-null assertions rely on the null-or-empty check
                                // just above.
                                BannerMiniItem(index.toLong(), bannerMini.image!!, bannerMini.link!!)
                            }
                        })
                }

                build()
            }
    }
}
