/*
 * Empty Dagger module; any component including it gains no bindings from it.
 */
package ru.telbevia.app.di.catalog.products.similarproducts

import dagger.Module

@Module
interface SimilarProductsModule
