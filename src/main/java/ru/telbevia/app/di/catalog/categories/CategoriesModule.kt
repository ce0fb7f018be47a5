/*
 * A Dagger module interface that declares nothing and provides no bindings.
 */
package ru.telbevia.app.di.catalog.categories

import dagger.Module

@Module
interface CategoriesModule
