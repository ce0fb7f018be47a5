/*
 * Declares a Dagger module with no members and therefore no bindings.
 */
package ru.telbevia.app.di.cart

import dagger.Module

@Module
interface CartModule
