/*
 * Empty Dagger module without provider or binding methods of any kind.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent

import dagger.Module

@Module
interface DateServiceFilterModule
