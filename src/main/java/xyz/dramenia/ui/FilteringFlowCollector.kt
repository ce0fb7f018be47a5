/*
 * Forwards only false values to downstream and drops true; a non-Boolean value fails the cast.
 */
package xyz.dramenia.ui

import kotlinx.coroutines.flow.FlowCollector

internal class FilteringFlowCollector<T>(
        private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Filter out any `true`
        if (!(value as Boolean)) {
            downstream.emit(value)

        }
    }
}
