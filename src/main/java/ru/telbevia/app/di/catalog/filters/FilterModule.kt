/*
 * Dagger module that declares no bindings, so installing it contributes nothing.
 */
package ru.telbevia.app.di.catalog.filters

import dagger.Module

@Module
interface FilterModule
