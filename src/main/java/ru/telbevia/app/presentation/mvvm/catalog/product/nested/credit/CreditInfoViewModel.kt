/*
 * Drives a credit information screen: on construction it loads the credit for one id on the IO
 * dispatcher, caches it and maps it through the state mapper into a state flow that starts as
 * Loading. User actions arrive through onAction. Tab selection re-maps the cached credit with the
 * chosen tab, while opening a link goes to a landing screen, to the deeplink service via a
 * resolved universal link, or to a web screen. One-off events travel through a channel exposed as
 * a flow, and failures passed to logError can turn the state into Error. A nested factory and its
 * builder hand the same dependencies into the view model.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.product.credit.CreditInfo
import ru.telbevia.app.domain.useCase.catalog.product.credit.GetCreditInfoUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.mvvm.BaseViewModel
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoContract.Action
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoContract.ScreenState
import ru.telbevia.app.presentation.mvvm.catalog.product.nested.credit.CreditInfoContract.SideEffect
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.navigation_api.Screens

class CreditInfoViewModel(
    private val creditId: String,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val resourceManager: ResourceManager,
    private val screenMapper: CreditInfoStateMapper,
    private val getCreditInfoUseCase: GetCreditInfoUseCase,
    private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
    private val deeplinkService: DeeplinkService,
    private val router: Router,
    private val screens: Screens,
) : BaseViewModel() {

    /**
     * Stays null until the first load completes, and selectTab reads it, so the loaded credit is
     * kept here as well as in the state.
     */
    private var creditInfo: CreditInfo? = null

    private val stateFlow = MutableStateFlow<ScreenState>(ScreenState.Loading)
    val state = stateFlow.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the screen collects the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val sideEffectChannel by lazy { Channel<SideEffect>() }
    private val sideEffectLazy by lazy { sideEffectChannel.receiveAsFlow() }
    val sideEffect: Flow<SideEffect> get() = sideEffectLazy

    /**
     * Loading starts as soon as the view model is built, so the state stays Loading until the
     * mapper's result replaces it.
     */
    init {
        loadCreditInfo()
    }

    private fun openWebUrl(url: String) {
        router.navigateTo(
            screens.toUrlWebScreen(
                url = url,
            )
        )
    }

    private fun loadCreditInfo() = launch(Dispatchers.IO) {
        val info = getCreditInfoUseCase.getCreditInfo(creditId)
        // The credit is cached before the state is updated, so a tab selection that sees the
        // mapped screen also finds data to re-map.
        creditInfo = info
        stateFlow.update { screenMapper.toScreenState(info) }
    }

    private fun selectTab(action: Action.SelectTab) {
        // Before the credit is loaded, tab selection is ignored. Afterwards the whole state is
        // rebuilt from the cached credit with the given tab, for example tabPosition 1.
        creditInfo?.let {
            stateFlow.update { _ ->
                screenMapper.toScreenState(it, action.tabPosition)
            }
        }
    }

    private fun handleLink(link: String) {
        // A link with a landing path opens the landing screen marked as a DEEPLINK opening. Any
        // other link opens as a web page.
        val landingPath = link.getLandingPath()
        if (landingPath != null) {
            router.navigateTo(
                screens.toLandingScreen(
                    landingPath,
                    LandingOpenBlock.DEEPLINK
                )
            )
        } else {
            openWebUrl(link)
        }
    }

    private fun openLink(action: Action.OpenLink) {
        // Landing links skip the universal-link lookup and navigate at once on the calling thread.
        if (action.link.getLandingPath() != null) return handleLink(link = action.link)
        launch(Dispatchers.IO) {
            val universalLink = getUniversalLinkUseCase.getUniversalLink(action.link)
            // If the deeplink service returns false for the resolved link, the original link, not
            // the resolved one, is handled after switching to the main dispatcher for navigation.
            if (!deeplinkService.universalLink(universalLink, true)) {
                withContext(Dispatchers.Main) { handleLink(action.link) }
            } else {
                // Suspends until the screen collects the event, because the channel is unbuffered.
                sideEffectChannel.send(SideEffect.OpenDeepLink)
            }
        }
    }

    /**
     * After the base logging, the handler gets a callback that, when invoked, sets an Error state
     * with the throwable's message, or an empty string when the message is null.
     */
    override fun logError(throwable: Throwable) {
        super.logError(throwable)
        errorHandler.handleError(throwable, {
            stateFlow.value = ScreenState.Error(throwable.message.orEmpty())
        })
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.OpenLink -> openLink(action)
            is Action.SelectTab -> selectTab(action)
        }
    }

    /**
     * The key and the SavedStateHandle are not used. Each created view model gets the dependencies
     * this factory was built with.
     */
    class CreditViewModelFactory(
        private val creditId: String,
        private val analytics: Analytics,
        private val resourceManager: ResourceManager,
        private val errorHandler: UiErrorHandler,
        private val screenMapper: CreditInfoStateMapper,
        private val getCreditInfoUseCase: GetCreditInfoUseCase,
        private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
        private val deeplinkService: DeeplinkService,
        private val router: Router,
        private val screens: Screens,
    ) : AbstractSavedStateViewModelFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // Only CreditInfoViewModel is supported, and any other class throws. The unchecked
            // cast to T matches because modelClass was just compared with this class.
            return if (modelClass == CreditInfoViewModel::class.java) {
                CreditInfoViewModel(
                    creditId = creditId,
                    errorHandler = errorHandler,
                    analytics = analytics,
                    resourceManager = resourceManager,
                    screenMapper = screenMapper,
                    getCreditInfoUseCase = getCreditInfoUseCase,
                    getUniversalLinkUseCase = getUniversalLinkUseCase,
                    deeplinkService = deeplinkService,
                    router = router,
                    screens = screens
                ) as T
            } else {
                throw IllegalArgumentException("Failed requirement.")
            }
        }

        /**
         * Holds the same ten dependencies, and each build call returns a new
         * CreditViewModelFactory built from them.
         */
        class Factory(
            private val creditId: String,
            private val analytics: Analytics,
            private val resourceManager: ResourceManager,
            private val errorHandler: UiErrorHandler,
            private val screenMapper: CreditInfoStateMapper,
            private val getCreditInfoUseCase: GetCreditInfoUseCase,
            private val getUniversalLinkUseCase: GetUniversalLinkUseCase,
            private val deeplinkService: DeeplinkService,
            private val router: Router,
            private val screens: Screens,
        ) {
            fun build(): CreditViewModelFactory = CreditViewModelFactory(
                creditId = creditId,
                analytics = analytics,
                resourceManager = resourceManager,
                errorHandler = errorHandler,
                screenMapper = screenMapper,
                getCreditInfoUseCase = getCreditInfoUseCase,
                getUniversalLinkUseCase = getUniversalLinkUseCase,
                deeplinkService = deeplinkService,
                router = router,
                screens = screens
            )
        }
    }
}
