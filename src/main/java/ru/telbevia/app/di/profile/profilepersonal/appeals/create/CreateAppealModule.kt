/*
 * Declares an empty Dagger module with no binds or provides methods.
 */
package ru.telbevia.app.di.profile.profilepersonal.appeals.create

import dagger.Module

@Module
interface CreateAppealModule
