/*
 * Declares the Dagger graph for the badges widget, assembled from the two listed modules. The
 * factory binds the Android context and the badges config as instances, so providers in those
 * modules can take them as dependencies without a module creating them. Code outside the graph
 * reads the objects it needs through the read-only properties instead of being injected.
 */
package com.yandex.pay.widgets.badge.internal.di

import android.content.Context
import coil.ImageLoader
import com.yandex.pay.widgets.badge.api.model.config.BadgesConfig
import com.yandex.pay.widgets.badge.internal.metrica.BadgesMetricaAggregator
import com.yandex.pay.widgets.badge.internal.network.requests.badge.BadgeRequestUrlCreator
import com.yandex.pay.widgets.badge.internal.utils.coil.CacheKeyGenerator
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepository
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PersonalizationTokenProvider
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        BadgesSdkModule::class,
        BadgeSdkInternalModule::class,
    ],
)
internal interface BadgesComponent {

    val imageLoader: ImageLoader
    val config: BadgesConfig
    val personalizationTokenProvider: PersonalizationTokenProvider
    val badgeRequestUrlCreator: BadgeRequestUrlCreator

    val identifiersRepository: IdentifiersRepository
    val badgesMetricaAggregator: BadgesMetricaAggregator

    val cacheKeyGenerator: CacheKeyGenerator

    @Component.Factory
    interface Factory {
        /**
         * Each call builds a new, separate graph, and BadgesComponentHolder keeps one result so
         * that the rest of the code shares it.
         */
        fun create(
            @BindsInstance context: Context,
            @BindsInstance badgesConfig: BadgesConfig
        ): BadgesComponent
    }
}
