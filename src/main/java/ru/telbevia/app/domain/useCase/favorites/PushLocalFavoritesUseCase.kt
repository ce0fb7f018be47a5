/*
 * Sends the favorites list kept in local preferences to the remote favorites repository in a
 * single suspend call.
 */
package ru.telbevia.app.domain.useCase.favorites

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.screens.favorites.FavoritesRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.localstorage_api.PreferenceStorage

class PushLocalFavoritesUseCase(
    private val repository: FavoritesRepository,
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Runs on the io dispatcher and makes no remote call when prefs.favoritesList is empty.
     */
    suspend fun pushLocalFavorites() = withContext(dispatchers.io) {
        if (prefs.favoritesList.isNotEmpty()) {
            // The list is read from prefs a second time instead of reusing the emptiness check, so
            // the value sent is whatever this second read returns.
            val favorites = prefs.favoritesList
            repository.addFavoritesRemote(favorites, "sync")
        }
    }

    private companion object
}
