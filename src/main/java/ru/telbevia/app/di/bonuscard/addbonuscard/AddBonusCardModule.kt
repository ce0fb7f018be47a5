/*
 * A Dagger module interface without methods, so it supplies no bindings.
 */
package ru.telbevia.app.di.bonuscard.addbonuscard

import dagger.Module

@Module
interface AddBonusCardModule
