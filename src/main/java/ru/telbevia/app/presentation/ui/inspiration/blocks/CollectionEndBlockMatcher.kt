/*
 * Tells the collection-end delegate which items it handles by checking their runtime type alone;
 * the item list and position are ignored.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider

internal object CollectionEndBlockMatcher : (Diffable<*>, ItemProvider<*>, Int) -> Boolean {
    override fun invoke(
        item: Diffable<*>,
        items: ItemProvider<*>,
        position: Int
    ): Boolean = item is InspirationDetailCollectionEndBlock
}
