/*
 * Keeps a bounded list of tabs the user left, so back presses can step back through them.
 * recordPreviousTab stores a tab that was left, and goBack removes the newest one. goBack also
 * sets a flag so that the next recordPreviousTab is skipped once.
 */
package ru.telbevia.app.presentation.ui.core

class MainFlowTabState(
    initialPosition: Int = getFourthTabId(),
    private val historyLimit: Int = 5,
) {
    private val history = ArrayList<Int>(historyLimit + 1)
    private var currentTabPosition: Int = initialPosition
    private var skipHistoryRecord: Boolean = false

    fun addToHistory(tabPos: Int) {
        history.add(tabPos)
        // With limit 5, adding 2 to [0,1,2,3,4] drops the oldest entry, giving [1,2,3,4,2].
        if (history.size > historyLimit) {
            history.removeAt(0)
        }
    }

    fun goBack(): TabBackResult {
        return if (history.isNotEmpty()) {
            skipHistoryRecord = true
            TabBackResult(consumed = true, tabPositionToSwitch = history.removeAt(history.size - 1))
        } else {
            TabBackResult(consumed = false, tabPositionToSwitch = null)
        }
    }

    fun recordPreviousTab(previousTabPosition: Int) {
        if (!skipHistoryRecord) {
            addToHistory(previousTabPosition)
        } else {
            skipHistoryRecord = false
        }
    }

    data class TabBackResult(
        val consumed: Boolean,
        val tabPositionToSwitch: Int?,
    )

    private companion object
}
