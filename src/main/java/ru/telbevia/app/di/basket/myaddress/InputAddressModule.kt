/*
 * A Dagger module with no declared methods, so it adds no bindings.
 */
package ru.telbevia.app.di.basket.myaddress

import dagger.Module

@Module
interface InputAddressModule
