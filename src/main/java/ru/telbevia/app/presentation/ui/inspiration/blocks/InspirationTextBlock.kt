/*
 * Models a dismissible text banner for a staggered-grid list and builds the adapter delegate that
 * shows it. The delegate matches items of this type and takes stable ids from id. It sets up the
 * close icon once per view, and on each bind it shows or collapses the row based on needShow.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockInspirationTextBinding
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.setMargins
import ru.telbevia.core_ui.setVisibleOrGone

data class InspirationTextBlock(
        override val id: Long,
        val text: String,
        val needShow: Boolean
): Diffable<Long> {

    companion object {

        fun createDelegate(onCloseClick: () -> Unit) = DelegateBuilder<InspirationTextBlock, BlockInspirationTextBinding>(
                BlockInspirationTextBinding::inflate,
                { item, _, _ -> item is InspirationTextBlock }
        ).run {
            stableId { it.id }

            // The listener is set once per view holder, so a click hides the current row and then
            // calls onCloseClick without passing the item.
            init {
                binding.closeIcon.setOnClickListener {
                    binding.root.hideGone()
                    onCloseClick()
                }
            }

            bind {
                // The cast assumes the list uses a StaggeredGridLayoutManager, and isFullSpan
                // stretches the banner across every column.
                val linearLayoutParams = (binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams)
                linearLayoutParams.isFullSpan = true

                binding.root.setVisibleOrGone(item.needShow)

                val layoutParamsRoot = binding.root.layoutParams
                // When hidden, a height of zero and a zero top margin keep the gone row from
                // leaving a gap.
                layoutParamsRoot.height = if (item.needShow) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                binding.root.layoutParams = layoutParamsRoot

                val margin = if (item.needShow) binding.root.resources.getDimenPixelSizeRes(R.dimen.dimen_20) else binding.root.resources.getDimenPixelSizeRes(R.dimen.dimen_0)
                binding.root.setMargins(top = margin)

                binding.text.setText(item.text)
            }

            build()
        }

    }

}
