/*
 * Marks an empty Dagger module; it binds and provides no types.
 */
package ru.telbevia.app.di.catalog.product.advices

import dagger.Module

@Module
interface ProductAdvicesModule
