/*
 * Turns a list index into mapper's result for the item at that index; an index outside items
 * throws.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class IndexedItemMapper(
  val mapper: NullResultLambda,
  val items: SnapshotStateList<Any?>
) : (Int)->Any? {
  override fun invoke(index: Int): Any? {
    return mapper(items[index])
  }
}
