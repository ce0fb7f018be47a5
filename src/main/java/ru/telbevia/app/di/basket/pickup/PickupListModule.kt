/*
 * An empty Dagger module; it declares no bindings and includes no modules.
 */
package ru.telbevia.app.di.basket.pickup

import dagger.Module

@Module
interface PickupListModule
