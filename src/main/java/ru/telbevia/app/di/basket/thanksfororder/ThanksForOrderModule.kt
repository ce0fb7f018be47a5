/*
 * Marks an empty interface as a Dagger module that binds nothing.
 */
package ru.telbevia.app.di.basket.thanksfororder

import dagger.Module

@Module
interface ThanksForOrderModule
