/*
 * Empty Dagger module; components that include it gain no bindings.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders

import dagger.Module

@Module
interface RateOrderModule
