/*
 * Provides the navigation objects. A single Cicerone is created when the module is instantiated,
 * and both the NavigatorHolder and the Router come from it, so commands issued on the router reach
 * whatever navigator is set on that holder. The module also builds the deep link service from
 * link, push and preference dependencies plus the composite Analytics. It also provides a
 * LocalCiceroneHolder and binds Screens to ScreensImpl.
 */
package ru.telbevia.app.di.global.modules

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.domain.useCase.link.GetFullLinkUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl
import ru.telbevia.app.presentation.ui.core.LocalCiceroneHolder
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.AppStartManager
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@Module
class NavigationModule {
    /**
     * The Cicerone is held as a field so that both providers read the same instance. A second
     * instance of this module would create a separate Cicerone whose router and holder are not
     * connected to the first.
     */
    private val cicerone: Cicerone<Router> = Cicerone.create(Router())

    @Provides
    @Singleton
    fun createNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()

    @Provides
    @Singleton
    fun createRouter(): Router = cicerone.router

    /**
     * This provider depends on the concrete SharedPreferenceStorage and the two push use case
     * implementations, not on interfaces, so those exact types must be injectable in the graph.
     */
    @Provides
    @Singleton
    fun createDeeplinkService(
        getUniversalLinkUseCase: GetUniversalLinkUseCase,
        getFullLinkUseCase: GetFullLinkUseCase,
        preferenceStorage: SharedPreferenceStorage,
        analytics: Analytics,
        appStartManager: AppStartManager,
        pushStatusUseCase: PushStatusUseCaseImpl,
        pushStatusBffUseCase: PushStatusUseCaseBffImpl,
        profileGlobal: ProfileGlobal
    ): DeeplinkService = DeeplinkService(
        getUniversalLinkUseCase,
        getFullLinkUseCase,
        preferenceStorage,
        analytics,
        appStartManager,
        pushStatusUseCase,
        pushStatusBffUseCase,
        profileGlobal
    )

    @Provides
    @Singleton
    fun createLocalCiceroneHolder(): LocalCiceroneHolder = LocalCiceroneHolder()

    /**
     * ScreensImpl is built from PreferenceStorage, and the resulting Screens is also passed to
     * UiErrorHandler in AppModule.
     */
    @Provides
    @Singleton
    fun createScreens(prefs: PreferenceStorage): Screens = ScreensImpl(prefs)
}
