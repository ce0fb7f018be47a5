/*
 * Empty Dagger module: it declares no provides or binds methods.
 */
package ru.telbevia.app.di.bonuscard.pin

import dagger.Module

@Module
interface BonusCardPinModule
