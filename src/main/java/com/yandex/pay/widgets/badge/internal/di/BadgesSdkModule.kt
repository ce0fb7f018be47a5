/*
 * Dagger bindings of the badges graph's personalization. The three IntoSet methods each add one
 * implementation to a single Set of IdentifierProvider, which is injected as a whole. The
 * repository and the token provider are plain interface-to-class bindings.
 */
package com.yandex.pay.widgets.badge.internal.di

import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepository
import com.yandex.pay.widgets.common.personalization.identificators.IdentifiersRepositoryImpl
import com.yandex.pay.widgets.common.personalization.identificators.providers.GoogleIdentifierProvider
import com.yandex.pay.widgets.common.personalization.identificators.providers.IdentifierProvider
import com.yandex.pay.widgets.common.personalization.identificators.providers.MetricIdentifiersProvider
import com.yandex.pay.widgets.common.personalization.identificators.providers.OpenIdProvider
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PersonalizationTokenProvider
import com.yandex.pay.widgets.common.personalization.personalizationToken.storage.PrefsTokenProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Reusable
import dagger.multibindings.IntoSet

/**
 * Personalization bindings of the badges graph: the identifier providers collected into one set,
 * the identifiers repository over them and the stored personalization token.
 */
@Module
internal interface BadgesSdkModule {

    /**
     * Each IntoSet method adds one element; another provider needs another such method and no
     * change to the set's users.
     */
    @Binds
    @IntoSet
    fun bindGoogleIdentifierProvider(provider: GoogleIdentifierProvider): IdentifierProvider

    @Binds
    @IntoSet
    fun bindMetricIdentifiersProvider(provider: MetricIdentifiersProvider): IdentifierProvider

    @Binds
    @IntoSet
    fun bindOpenIdProvider(provider: OpenIdProvider): IdentifierProvider

    /**
     * Reusable lets Dagger cache and share the repository, without promising a single instance.
     */
    @Binds
    @Reusable
    fun bindIdentifiersRepository(repository: IdentifiersRepositoryImpl): IdentifiersRepository

    /**
     * Unscoped binding: each injection gets whatever PrefsTokenProviderImpl's own injection
     * yields.
     */
    @Binds
    fun bindPersonalizationTokenProvider(provider: PrefsTokenProviderImpl): PersonalizationTokenProvider
}
