/*
 * Marks an empty interface as a Dagger module; it contributes no bindings.
 */
package ru.telbevia.app.di.basket.giftcard

import dagger.Module

@Module
interface GiftCardModule
