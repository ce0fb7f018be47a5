/*
 * Holds the favorites screen's constructor dependencies and a private `MutableStateFlow` of
 * `FavoritesState`, exposed read-only through `state`, together with two empty item lists. The
 * same `initialState` is handed both to `BaseFlowViewModel` and to `mutableState`, so the base
 * class and this flow start from equal values.
 */
package ru.telbevia.app.presentation.ui.favorites

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor
import ru.telbevia.app.domain.useCase.cart.AddCartItemsUseCase
import ru.telbevia.app.domain.useCase.search.GetLastViewedProductsByOffersUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.domain.models.presentation.datanotifier.FavoritesClick
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.localstorage_api.PreferenceStorage

@Suppress("LongParameterList")
class FavoritesViewModel(
    private val interactor: FavoritesInteractor,
    private val getLastViewedProductsByOffersUseCase: GetLastViewedProductsByOffersUseCase,
    private val cartRepository: CartRepository,
    private val errorHandler: UiErrorHandler,
    private val basketGlobalModel: BasketGlobalModel,
    private val favoritesNotifier: SharedDataNotifier<FavoritesClick>,
    private val addCartItemsUseCase: AddCartItemsUseCase,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
) : BaseFlowViewModel<FavoritesState, Any, Any>(initialState) {

    /**
     * Seeded with the shared `initialState` instance, so it compares equal to the state given to
     * the base class until something emits.
     */
    private val mutableState = MutableStateFlow(initialState)
    private val state = mutableState.asStateFlow()
    /**
     * Both lists start empty and are typed as `Any`, so nothing about the element type is enforced
     * here.
     */
    private var favoriteItems: List<Any> = emptyList()
    private var lastViewedItems: List<Any> = emptyList()

    companion object {
        // Built once per process and reused by every view model instance; the companion is
        // readable in the superclass constructor call because companion members exist before any
        // instance is created.
        private val initialState = FavoritesState(
            true,
            null,
            false,
            emptyList()
        )
    }
}
