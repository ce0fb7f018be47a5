/*
 * Dagger module with an empty body, so it binds nothing at all.
 */
package ru.telbevia.app.di.profile.profilepersonal.bonus_more_info

import dagger.Module

@Module
interface BonusMoreInfoModule
