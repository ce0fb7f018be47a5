/*
 * Empty Dagger module that adds no bindings wherever it is included.
 */
package ru.telbevia.app.di.profile.profilepersonal.mycards

import dagger.Module

@Module
interface MyCardsModule
