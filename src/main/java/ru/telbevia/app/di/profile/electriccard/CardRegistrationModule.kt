/*
 * Empty Dagger module; it offers no types to the components including it.
 */
package ru.telbevia.app.di.profile.electriccard

import dagger.Module

@Module
interface CardRegistrationModule
