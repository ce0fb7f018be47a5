/*
 * Provides one InitHolder, created with a null argument and shared by every injection in the
 * component.
 */
package ru.telbevia.app.di.global.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telbevia.app.domain.global.models.InitHolder

@Module
class InitObjectHolderModule {
    @Provides
    @Singleton
    fun createInitHolder() = InitHolder(null)
}
