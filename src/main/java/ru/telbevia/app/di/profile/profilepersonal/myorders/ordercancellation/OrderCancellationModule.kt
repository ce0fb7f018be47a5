/*
 * Empty Dagger module; it supplies nothing to the component graph.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.ordercancellation

import dagger.Module

@Module
interface OrderCancellationModule
