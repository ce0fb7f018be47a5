/*
 * Empty Dagger module declaring no bindings, so it adds nothing when included.
 */
package ru.telbevia.app.di.inspiration

import dagger.Module

@Module
interface InspirationModule
