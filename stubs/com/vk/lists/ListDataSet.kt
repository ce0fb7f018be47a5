// Stand-in for com.vk.lists.ListDataSet of VK's lists library, which no registry serves: the rows of a paged
// list, cleared on a reload and appended page by page; the list's adapter is told when they change.
package com.vk.lists

class ListDataSet<T> {
    val list: MutableList<T> = mutableListOf()

    var onChanged: (() -> Unit)? = null

    fun clear() {
        list.clear()
        onChanged?.invoke()
    }

    fun appendItems(items: List<T>) {
        list.addAll(items)
        onChanged?.invoke()
    }
}
