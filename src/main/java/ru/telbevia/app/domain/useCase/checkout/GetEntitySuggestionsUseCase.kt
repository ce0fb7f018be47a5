/*
 * Requests organisation suggestions for a search query from the order registration repository,
 * which builds the reactive stream.
 */
package ru.telbevia.app.domain.useCase.checkout

import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

/**
 * UseCase для получения подсказок организаций по запросу.
 */
class GetEntitySuggestionsUseCase(
    private val repository: OrderRegistrationRepository,
    private val schedulers: SchedulersProvider,
) {

    /**
     * The query is passed unchanged, and observeOn moves only downstream delivery onto the main
     * scheduler, not the repository's own work.
     */
    fun getEntitySuggestions(query: String) =
        repository.getEntitySuggestions(query)
            .observeOn(schedulers.getMainScheduler())
}
