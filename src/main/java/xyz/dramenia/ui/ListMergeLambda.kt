/*
 * Given Unit, returns a copy of the list; given a list, appends its items, passes it to onMerged
 * and returns Unit.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class ListMergeLambda(private val list: SnapshotStateList<Any?>, private val onMerged: (Any?) -> Unit) :

    Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        if (it is Unit) {
            return list.toList()
        }

        list.addAll(it as List<out Any?>)
        onMerged(it)
        return Unit
    }
}
