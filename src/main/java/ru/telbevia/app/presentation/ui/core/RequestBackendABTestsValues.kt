/*
 * Fetches the backend A/B test values and passes them straight to the activity's analytics
 * tracking.
 */
package ru.telbevia.app.presentation.ui.core

internal suspend fun requestBackendABTestsValues(activity: MainActivity) {
    activity.getBackendABTestsUseCase.getBackendABTests()
        .also { setParams ->
            activity.analytics.trackAbTests(setParams)
        }
}
