/*
 * Loads a product's advices once, when the view model is created, and maps them into AdviceItem
 * rows. The result is exposed as a StateFlow of ScreenState that starts at Loading. Throwables
 * passed to logError switch that state to Error with a handled message. The navigation methods
 * forward to the Cicerone router, choosing a screen by link kind and video source. The nested
 * factories carry the constructor arguments so AndroidX can build the instance.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.advices

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.details.ProductDetailsInteractor
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.navigation_api.Screens

class AdvicesViewModel(
    private val productId: String,
    private val articul: String,
    private val retailRocketType: RetailRocketType?,
    private val interactor: ProductDetailsInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val mapper: AdvicesStateMapper,
    private val router: Router,
    private val screens: Screens,
) : BaseViewModel() {

    /**
     * Starts at Loading, so observers see a loading screen until fetchAdvices or logError replaces
     * it. Only this class writes it, and the view reads state.
     */
    private val mutableState = MutableStateFlow<AdvicesContract.ScreenState>(
        AdvicesContract.ScreenState.Loading
    )

    val state: StateFlow<AdvicesContract.ScreenState> = mutableState.asStateFlow()

    init {
        // Loading begins as soon as the view model is built, so the view makes no separate call.
        // It runs once per instance.
        fetchAdvices()
    }

    private fun fetchAdvices() = launch(Dispatchers.Default) {
        // A null result is allowed and is treated like a product with no advices.
        val advice = interactor.getAdvices(null, productId, retailRocketType)
        val advices = advice?.let { mapper.mapAdvices(it) } ?: listOf()
        // An empty list, whether it comes from null advices or from empty article and video lists,
        // becomes Empty rather than a Content with no rows.
        val state =
            if (advices.isEmpty()) AdvicesContract.ScreenState.Empty
            else AdvicesContract.ScreenState.Content(advices)

        // Replaces whatever state is current in one atomic write from the background coroutine.
        mutableState.update { state }
    }

    /**
     * Keeps the base logging, then asks errorHandler for a user-facing message. The callback puts
     * that message into an Error state, which replaces Loading or any earlier content.
     */
    override fun logError(throwable: Throwable) {
        super.logError(throwable)
        errorHandler.handle(throwable, { message ->
            mutableState.value = AdvicesContract.ScreenState.Error(message)
        })
    }

    fun goBack() {
        router.exit()
    }

    /**
     * Plain links open the URL web screen, the same screen used for Rutube and Unknown videos.
     */
    fun openUrl(url: String) {
        router.navigateTo(screens.toUrlWebScreen(url = url))
    }

    fun openVideo(url: String, videoSource: Product.Advices.Video.VideoSource) {
        // Only Youtube opens the in-app video player; Rutube and Unknown open the URL web screen.
        when(videoSource) {
            Product.Advices.Video.VideoSource.Youtube -> router.navigateTo(
                screens.toInternalWebUrlScreen(url = url)
            )
            Product.Advices.Video.VideoSource.Rutube -> router.navigateTo(
                screens.toUrlWebScreen(url = url)
            )
            Product.Advices.Video.VideoSource.Unknown -> router.navigateTo(
                screens.toUrlWebScreen(url = url)
            )
        }
    }

    /**
     * Holds the view model's arguments and builds AdvicesViewModel when create is called. The
     * SavedStateHandle it receives is not passed on.
     */
    class AdvicesViewModelFactory(
        private val productId: String,
        private val articul: String,
        private val retailRocketType: RetailRocketType?,
        private val interactor: ProductDetailsInteractor,
        private val analytics: Analytics,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val mapper: AdvicesStateMapper,
        private val router: Router,
        private val screens: Screens,
    ) : AbstractSavedStateViewModelFactory() {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Asking this factory for any other class fails with IllegalArgumentException, which
            // makes the unchecked cast below hold.
            require(modelClass == AdvicesViewModel::class.java)
            return AdvicesViewModel(
                productId = productId,
                articul = articul,
                retailRocketType = retailRocketType,
                interactor = interactor,
                errorHandler = errorHandler,
                analytics = analytics,
                resourceManager = resourceManager,
                mapper = mapper,
                router = router,
                screens = screens,
            ) as T
        }

        /**
         * Collects the same dependencies in its own constructor order. Its build method turns them
         * into an AdvicesViewModelFactory, copying each one across by name.
         */
        class Factory(
            private val interactor: ProductDetailsInteractor,
            private val analytics: Analytics,
            private val resourceManager: ResourceManager,
            private val errorHandler: UiErrorHandler,
            private val router: Router,
            private val mapper: AdvicesStateMapper,
            private val screens: Screens,
            private val productId: String,
            private val articul: String,
            private val retailRocketType: RetailRocketType?,
        ) {
            fun build(): AdvicesViewModelFactory {
                return AdvicesViewModelFactory(
                    productId = productId,
                    articul = articul,
                    retailRocketType = retailRocketType,
                    interactor = interactor,
                    analytics = analytics,
                    resourceManager = resourceManager,
                    errorHandler = errorHandler,
                    mapper = mapper,
                    router = router,
                    screens = screens,
                )
            }
        }
    }
}
