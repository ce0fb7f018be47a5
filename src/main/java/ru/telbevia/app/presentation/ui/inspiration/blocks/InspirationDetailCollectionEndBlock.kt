/*
 * Models the closing block of an inspiration collection and builds the adapter delegate that
 * renders it. The builder gets the collection-end inflater and matcher, then the click binder
 * through init and the height binder through bind.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import ru.telbevia.app.databinding.BlockInspirationCollectionEndBinding
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R

data class InspirationDetailCollectionEndBlock(
    private val title: String? = null,
    private val description: String? = null
) : Diffable<Long> {

    // The layout resource id doubles as the stable item id
    private val layoutResId = R.layout.block_inspiration_collection_end
    /**
     * Every instance returns this same id, yet data-class equality still compares title and
     * description, so two blocks with different titles share an id but are not equal.
     */
    override val id get() = layoutResId.toLong()

    companion object {
        fun createDelegate(
            onClickBack: () -> Unit,
            screenHeight: Int
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<InspirationDetailCollectionEndBlock, BlockInspirationCollectionEndBinding>(CollectionEndBlockInflater, CollectionEndBlockMatcher)
            builder.init(CollectionEndBlockClickBinder(onClickBack))
            builder.bind(CollectionEndBlockHeightBinder(screenHeight))
            return builder.build()
        }
    }
}
