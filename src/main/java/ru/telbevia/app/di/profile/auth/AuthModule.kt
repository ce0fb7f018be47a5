/*
 * Dagger module with no members; it contributes no bindings to any component.
 */
package ru.telbevia.app.di.profile.auth

import dagger.Module

@Module
interface AuthModule
