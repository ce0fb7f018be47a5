/*
 * Describes one credit info section: a title, a list of info text items and a list of condition
 * items, each shown in its own nested list. The delegate adds bottom spacing decorations to both
 * nested lists in its init block. On bind it creates two nested adapters, one per list, attaches
 * them and submits both lists. It then shows or hides each part depending on which data is
 * present.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.credit.adapterdelegations

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKtCreditInfoBlockBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.setVisibleOrGone

data class InfoBlockUIItem(
    val title: String,
    val infoText: List<Diffable<*>>,
    val itemsBlock: List<Diffable<*>>
) : Diffable<Long> {

    /**
     * Sections with equal titles get equal ids, so item diffing matches them as the same item.
     */
    override val id = title.hashCode().toLong()

    companion object {
        fun createDelegate(onLinkClick: (url: String) -> Unit): AdapterDelegate<Diffable<*>> =
            DelegateBuilder<InfoBlockUIItem, ItemKtCreditInfoBlockBinding>(
                ItemKtCreditInfoBlockBinding::inflate
            ) { item, _, _ -> item is InfoBlockUIItem }.run {
                init {
                    // Bottom spacing after every item except the last one
                    binding.infoTextList.addOffsetDecoration { outRect, view, parent, state ->
                        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                            // For example, with three info texts, positions 0 and 1 get dimen_10
                            // of bottom space and position 2 gets none.
                            outRect.bottom = binding.root.context.getDimenPixelSize(R.dimen.dimen_10)
                        }
                    }
                    binding.itemsBlockList.addOffsetDecoration { outRect, view, parent, state ->
                        if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                            outRect.bottom = binding.root.context.getDimenPixelSize(R.dimen.dimen_8)
                        }
                    }
                }

                bind {
                    // A fresh adapter is built on every bind, so the nested lists start empty and
                    // receive the new item's content.
                    val infoTextAdapter = asyncListDifferDelegationAdapter(InfoTextUIItem.delegate(onLinkClick))
                    val itemsBlockAdapter = asyncListDifferDelegationAdapter(ConditionUIItem.createDelegate(onLinkClick))
                    binding.run {
                        infoTextList.adapter = infoTextAdapter
                        itemsBlockList.adapter = itemsBlockAdapter
                        title.text = item.title
                        infoTextAdapter.submitItems(item.infoText)
                        itemsBlockAdapter.submitItems(item.itemsBlock)
                        infoTextList.setVisibleOrGone(item.infoText.isNotEmpty())
                        // The spacer appears only when both lists have content. For example, two
                        // info texts and no conditions hide it.
                        spaceAfterInfoText.setVisibleOrGone(item.infoText.isNotEmpty() && item.itemsBlock.isNotEmpty())
                        itemsBlockList.setVisibleOrGone(item.itemsBlock.isNotEmpty())
                        // An empty title string hides the header entirely.
                        title.setVisibleOrGone(item.title.isNotEmpty())
                    }
                }
                build()
            }
    }
}
