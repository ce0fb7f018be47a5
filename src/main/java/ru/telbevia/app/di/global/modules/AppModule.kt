/*
 * Supplies application-wide singletons: coroutine and scheduler providers, the UI error handler,
 * shared checkout and requisite models, a permission manager and payment services. The module is
 * declared as an object, and most of its provider methods are @JvmStatic, so Dagger can call them
 * statically without creating a module instance.
 */
package ru.telbevia.app.di.global.modules

import android.content.Context

import com.github.terrakok.cicerone.Router

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.domain.global.models.BeginCheckout
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.domain.global.models.RequisiteGlobalModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.library.coreimpl.common.DefaultDispatcherProvider
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.uijava.global.PermissionManager
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService
import ru.telbevia.app.presentation.utills.payservices.yandexpay.YandexPayService
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

@Module
object AppModule {
    /**
     * Exposes the object itself through a plain Java static field named instance, alongside the
     * INSTANCE field that Kotlin generates.
     */
    @JvmField
    val instance: AppModule = this

    /**
     * Binds the DispatcherProvider interface to DefaultDispatcherProvider, so every consumer of
     * the interface shares one default instance.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideDispatcherProvider(): DispatcherProvider = DefaultDispatcherProvider()

    /**
     * Arguments are forwarded by position, so their order must match the UiErrorHandler
     * constructor. The Screens and Router bindings shown in this program come from
     * NavigationModule.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createUiErrorHandler(
        manager: ResourceManager,
        errorHandler: ErrorHandler,
        repository: ProfileRepository,
        notificationInteractor: NotificationInteractor,
        sessionManager: SessionManager,
        prefs: PreferenceStorage,
        networkChecking: NetworkChecking,
        screens: Screens,
        router: Router
    ): UiErrorHandler {
        return UiErrorHandler(
            manager,
            errorHandler,
            repository,
            notificationInteractor,
            sessionManager,
            prefs,
            networkChecking,
            screens,
            router
        )
    }

    @Provides
    @Singleton
    @JvmStatic
    fun createBeginCheckout() = BeginCheckout()

    @Provides
    @Singleton
    @JvmStatic
    fun createBonusCardPolicyChecks() = BonusCardPolicyChecks()

    @Provides
    @Singleton
    @JvmStatic
    fun createRequisiteGlobalModel() = RequisiteGlobalModel()


    @Provides
    @Singleton
    fun createPermissionManager() = PermissionManager()

    /**
     * Each payment service is built once around the injected Context and then reused.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun createYandexPayService(context: Context) = YandexPayService(context)

    @Provides
    @Singleton
    @JvmStatic
    fun createSamsungPayService(context: Context) = SamsungPayService(context)

    @Provides
    @Singleton
    @JvmStatic
    fun createSchedulersProvider(): SchedulersProvider = SchedulersProvider()
}
