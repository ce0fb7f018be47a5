/*
 * Declares an empty Dagger module; no bindings come from this interface.
 */
package ru.telbevia.app.di.basket.pvzdetail

import dagger.Module

@Module
interface PvzDetailModule
