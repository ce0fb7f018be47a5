/*
 * Wires the app's analytics into the Dagger graph. The single Analytics binding is a
 * CompositeAnalytics that wraps seven trackers together with the context and the global profile.
 * Two Retrofit-backed chains are built from the same injected Retrofit, each running from API
 * service to repository to use case. The VK attribution chain feeds VkAttributionAnalytics through
 * a Provider, and the Rubbles chain ends in a track-event use case that is exposed for injection.
 */
package ru.telbevia.app.di.global.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import retrofit2.Retrofit

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.CompositeAnalytics
import ru.telbevia.app.analytic.types.AppsFlyerAnalytics
import ru.telbevia.app.analytic.types.LogAnalytics
import ru.telbevia.app.analytic.types.MyTrackerAnalytics
import ru.telbevia.app.analytic.types.RubblesAnalytics
import ru.telbevia.app.analytic.types.ServiceWrapperAnalytics
import ru.telbevia.app.analytic.types.VkAttributionAnalytics
import ru.telbevia.app.analytic.types.YandexAnalytics
import ru.telbevia.app.analytic.vk_attribution.VkAttributionRepository
import ru.telbevia.app.analytic.vk_attribution.VkAttributionRepositoryImpl
import ru.telbevia.app.analytic.vk_attribution.VkAttributionUseCase
import ru.telbevia.app.analytic.vk_attribution.VkAttributionUseCaseImpl
import ru.telbevia.app.data.global.network.RubblesApiService
import ru.telbevia.app.data.global.network.VkAttributionApiService
import ru.telbevia.app.data.repository.RubblesRepository
import ru.telbevia.app.data.repository.RubblesRepositoryImpl
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCase
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCaseImpl
import ru.telbevia.domain.models.domain.ProfileGlobal

@Module
class AnalyticsModule {
    @Provides
    @Singleton
    fun createAnalytics(
        context: Context,
        profileGlobal: ProfileGlobal,
        vkAttributionAnalytics: VkAttributionAnalytics
    ): Analytics {
        // Six trackers are constructed inline and exist only inside this composite.
        // vkAttributionAnalytics comes from its own singleton binding, so the composite holds the
        // same instance that any other injection of VkAttributionAnalytics receives.
        return CompositeAnalytics(
            listOf(
                RubblesAnalytics(context),
                ServiceWrapperAnalytics(),
                AppsFlyerAnalytics(context),
                YandexAnalytics(),
                LogAnalytics(),
                MyTrackerAnalytics(),
                vkAttributionAnalytics
            ),
            context,
            profileGlobal
        )
    }

    @Provides
    @Singleton
    fun createVkAttributionAnalytics(
        vkAttributionUseCase: Provider<VkAttributionUseCase>,
        profileGlobal: ProfileGlobal
    ): VkAttributionAnalytics {
        // Passing the Provider instead of the use case defers building the VK use case, repository
        // and API service until the tracker first calls get(), so creating Analytics does not
        // require that chain to exist yet.
        return VkAttributionAnalytics(vkAttributionUseCase, profileGlobal)
    }

    @Provides
    @Singleton
    fun createVkAttributionApiService(
        retrofit: Retrofit
    ): VkAttributionApiService {
        // Retrofit generates the interface implementation at runtime, and both API services in
        // this module share this Retrofit's base URL, HTTP client and converters.
        return retrofit.create(VkAttributionApiService::class.java)
    }

    @Provides
    @Singleton
    fun createVkAttributionRepository(vkApiService: VkAttributionApiService): VkAttributionRepository =
        VkAttributionRepositoryImpl(vkApiService)

    @Provides
    @Singleton
    fun createVkAttributionUseCase(vkAttributionRepository: VkAttributionRepository): VkAttributionUseCase =
        VkAttributionUseCaseImpl(vkAttributionRepository)

    /**
     * Within this module, RubblesAnalytics is given only the context, so this use case reaches
     * other injection sites and not the composite tracker.
     */
    @Provides
    @Singleton
    fun createRubblesTrackEventUseCase(
        rubblesRepository: RubblesRepository
    ): RubblesTrackEventUseCase = RubblesTrackEventUseCaseImpl(rubblesRepository)

    @Provides
    @Singleton
    fun createRubblesRepository(rubblesApiService: RubblesApiService): RubblesRepository =
        RubblesRepositoryImpl(rubblesApiService)

    @Provides
    @Singleton
    fun createRubblesApiService(retrofit: Retrofit): RubblesApiService {
        return retrofit.create(RubblesApiService::class.java)
    }
}
