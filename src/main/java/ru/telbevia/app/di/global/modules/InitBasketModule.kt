/*
 * Supplies one BasketGlobalModel per component, so every injection point shares the same basket
 * instance.
 */
package ru.telbevia.app.di.global.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telbevia.domain.models.presentation.BasketGlobalModel

@Module
class InitBasketModule {
    @Provides
    @Singleton
    fun createBasketGlobalModel() = BasketGlobalModel()
}
