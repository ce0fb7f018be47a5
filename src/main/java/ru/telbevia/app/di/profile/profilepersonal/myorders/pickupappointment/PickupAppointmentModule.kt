/*
 * Dagger module declaring nothing, so any component including it gains no bindings.
 */
package ru.telbevia.app.di.profile.profilepersonal.myorders.pickupappointment

import dagger.Module

@Module
interface PickupAppointmentModule
