/*
 * Keeps a search history in preference storage, newest first, with at most five distinct strings.
 * Each change reads the stored list, edits it, and writes it back.
 */
package ru.telbevia.app.domain.screens.searchproducts

import ru.telbevia.localstorage_api.PreferenceStorage

class SearchInteractor(
    private val prefs: PreferenceStorage,
) {

    fun getHistory(): MutableList<String> = prefs.searchHistoryList

    fun clearHistory() {
        prefs.searchHistoryList.clear()
        prefs.searchHistoryList = ArrayList<String>()
    }

    fun removeHistoryItem(item: String) {
        val list = prefs.searchHistoryList
        list.remove(item)
        prefs.searchHistoryList = list
    }

    fun addToHistory(searchString: String) {

        // Example: [a,b,c,d,e] plus f gives [f,a,b,c,d]. Adding c instead gives [c,a,b,d,e], with
        // no trimming needed.
        val list = prefs.searchHistoryList
        if (list.contains(searchString)) {
            list.remove(searchString)
        }
        list.add(0, searchString)
        if (list.size > maxHistorySize) {
            list.removeAt(list.lastIndex)
        }
        prefs.searchHistoryList = list

    }

    private companion object {
        const val maxHistorySize = 5
    }
}
