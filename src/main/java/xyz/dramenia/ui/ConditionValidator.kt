package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Targeting

/**
 * Checks a campaign's targeting before it starts: the trigger must be there, and [startCounts]
 * keeps, by trigger value, how many starts are still to be skipped.
 */
class ConditionValidator(
    val targetingInfo: Targeting,
    private val settings: ViewSettings,
    val logEvents: EventLogger,
    val startCounts: MutableMap<String, Int>
) {
    fun isSatisfied(): Boolean = targetingInfo.trigger != null

    fun counterKey(): String = targetingInfo.trigger?.value ?: ""

    /** The start goes ahead: the skip counter of this trigger begins again. */
    fun commit() {
        startCounts.remove(counterKey())
    }
}
