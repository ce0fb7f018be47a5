/*
 * Callable over a snapshot list. Passing Unit returns a copy of the list; passing a list appends
 * its elements, forwards it to the callback and returns Unit.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SnapshotListAppender(
        private val list: SnapshotStateList<Any?>,
        config: SharedState,
        private val callback: (List<Any?>) -> Unit
) : (Any) -> Any {

    override fun invoke(it: Any): Any {
        return when (it) {
            is Unit -> list.toList()
            else -> {
                list.addAll(it as List<Any?>)
                callback(it)
                Unit
            }
        }
    }
}
