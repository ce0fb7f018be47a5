/*
 * Describes a full-width block of selectable tags and builds its list delegate, which fills a chip
 * group from the tag pairs and uses the id as stable id. It reports each tag click with the scroll
 * offset, and restores that offset shortly after a holder is initialised.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.BlockInspirationTagsBinding

data class InspirationTagsBlock(override val id: Long, private val tags: List<Pair<String, Boolean>>) : Diffable<Long> {

    companion object {

        fun delegate(onTagClick: (Pair<String, Boolean>, scrollX: Int) -> Unit) =
            DelegateBuilder<InspirationTagsBlock, BlockInspirationTagsBinding>(BlockInspirationTagsBinding::inflate) { item, _, _ ->
                item is InspirationTagsBlock
            }.run {
                stableId {
                    it.id
                }
                // Scroll position kept between re-creations of the view holder
                var scrollX = 0
                init {
                    binding.tagsChipGroup.setItemClickedListener { tag ->
                        scrollX = binding.scrollView.scrollX
                        onTagClick(tag, binding.scrollView.scrollX)
                    }
                    binding.tagsChipGroup.setItems(item.tags)
                    // The 100 ms delay gives the chips time to be laid out before scrolling.
                    binding.scrollView.postDelayed({
                        binding.scrollView.smoothScrollTo(scrollX, 0)
                    }, 100)
                }
                bind {
                    binding.apply {
                        (root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                        tagsChipGroup.setItems(item.tags)
                    }
                }
                build()
            }
    }
}
