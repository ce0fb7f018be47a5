/*
 * Maps a paged stream of inspiration detail items to UI blocks. mapToBlocks keeps only collections
 * and collection-end markers before calling toBlock, so toBlock's error branch is reached only
 * when it is called directly with another type. Collection blocks carry the paging item id plus
 * the model's fields, while end blocks keep only the title.
 */
package ru.telbevia.app.data.mappers

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationDetailCollectionEndBlock
import ru.telbevia.domain.models.domain.InspirationCollection
import ru.telbevia.domain.models.domain.InspirationCollectionEnd

object InspirationDetailItemsToBlocksMapper {

    fun mapToBlocks(value: PagingData<DiffableValue>) = value
        .filter { it.value is InspirationCollection || it.value is InspirationCollectionEnd }
        .map { toBlock(it) }

    fun toBlock(item: DiffableValue): Diffable<Long> = when (val model = item.value) {
        is InspirationCollection -> InspirationDetailCollectionBlock(
            id = item.id,
            inspirationId = model.id,
            name = model.name,
            imagePreview = model.imagePreview,
            tags = model.tags,
            products = model.products,
            ideas = model.ideas
        )

        is InspirationCollectionEnd -> InspirationDetailCollectionEndBlock(title = model.title)

        else -> error("Can not parse to block Item $item")
    }
}
