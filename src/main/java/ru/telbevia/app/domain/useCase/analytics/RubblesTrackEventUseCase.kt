/*
 * Declares suspending event tracking with a name and a mutable property map.
 */
package ru.telbevia.app.domain.useCase.analytics

interface RubblesTrackEventUseCase {
    suspend fun trackEvent(event: String, properties: HashMap<String, Any>): Unit
}
