/*
 * Declares a Dagger module with no bindings, so it contributes nothing.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.datefiltercomponent

import dagger.Module

@Module
interface DateFilterModule
