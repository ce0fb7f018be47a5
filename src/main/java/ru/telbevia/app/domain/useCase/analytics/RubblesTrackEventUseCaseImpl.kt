/*
 * Tracks an event by passing its name and properties straight to the repository, with no extra
 * handling.
 */
package ru.telbevia.app.domain.useCase.analytics

import ru.telbevia.app.data.repository.RubblesRepository

class RubblesTrackEventUseCaseImpl(
    private val rubblesRepository: RubblesRepository,
) : RubblesTrackEventUseCase {

    override suspend fun trackEvent(event: String, properties: HashMap<String, Any>) {
        rubblesRepository.trackEvent(event, properties)
    }
}
