/*
 * Provides one ProfileGlobal per Singleton-scoped component, created by its no-argument
 * constructor on first request.
 */
package ru.telbevia.app.di.global.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.telbevia.domain.models.domain.ProfileGlobal

@Module
class InitProfileModule {
    @Provides
    @Singleton
    fun createProfileGlobal() = ProfileGlobal()
}
