/*
 * Dagger module with no bindings; including it leaves the graph unchanged.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.deliverydestination

import dagger.Module

@Module
interface DeliveryDestinationModule
