/*
 * Maps the inspiration feed state's paged items to UI blocks. mapItems drops collection-end
 * markers and sends the rest to toBlock. toBlock reads the feed state for text visibility and
 * selected tags, and uses a Context for the localized "all" tag label. Text, collection, banner
 * and tags items each become their own block type; any other type throws and fails the paging map.
 */
package ru.telbevia.app.data.mappers

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.app.R
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationBannerBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlockSmall
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationTagsBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationTextBlock
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationsFeedState
import ru.telbevia.app.presentation.utills.extension.insertIntoArrayList
import ru.telbevia.domain.models.domain.InspirationBanner
import ru.telbevia.domain.models.domain.InspirationCollection
import ru.telbevia.domain.models.domain.InspirationCollectionEnd
import ru.telbevia.domain.models.domain.InspirationTags
import ru.telbevia.domain.models.domain.InspirationText

object InspirationItemsToBlocksMapper {

    /**
     * The state is captured in the map lambda, so changes to isShowTextInfo or selectedTags reach
     * the blocks only when mapItems is called again with the new state.
     */
    fun mapItems(context: Context, state: InspirationsFeedState): PagingData<Diffable<Long>> = state
        .blocks
        .filter {
            it.value !is InspirationCollectionEnd
        }
        .map {
            toBlock(context, it, state)
        }

    fun toBlock(
        context: Context,
        item: DiffableValue,
        state: InspirationsFeedState
    ): Diffable<Long> = when (val model = item.value) {
        is InspirationText -> InspirationTextBlock(
            id = item.id,
            text = model.text,
            needShow = state.isShowTextInfo
        )
        is InspirationCollection -> {
            // Collections at positions 1 and 10 use the compact layout
            if (model.position == 1 || model.position == 10) {
                InspirationCollectionBlockSmall(
                    id = item.id,
                    inspirationId = model.id,
                    name = model.name,
                    imagePreview = model.imagePreview,
                    tags = model.tags,
                    products = model.products,
                    ideas = model.ideas
                )
            } else {
                // All other positions use the full block, which takes the same fields as the
                // compact one.
                InspirationCollectionBlock(
                    id = item.id,
                    inspirationId = model.id,
                    name = model.name,
                    imagePreview = model.imagePreview,
                    tags = model.tags,
                    products = model.products,
                    ideas = model.ideas
                )
            }
        }
        is InspirationBanner -> InspirationBannerBlock(
            id = item.id,
            name = model.name,
            image = model.image,
            url = model.url,
            type = model.type
        )
        is InspirationTags -> InspirationTagsBlock(
            id = item.id,
            tags = model.tags.mapTo(ArrayList()) { value ->
                value to state.selectedTags.contains(value)
            }.apply {
                // insertIntoArrayList gets index 0 and an "all" pair, whose flag is true only when
                // the localized label from R.string.tag_inspiration_all is in selectedTags.
                // selectedTags must therefore hold that same localized text. Each server tag is
                // paired with its own membership. For example, tags [a, b] with selectedTags {b}
                // give (a,false) and (b,true) next to (all,false).
                insertIntoArrayList(
                    0,
                    context.getString(R.string.tag_inspiration_all) to state.selectedTags.contains(
                        context.getString(R.string.tag_inspiration_all)
                    )
                )
            }
        )
        else -> error("Can not parse to block Item $item")
    }
}
