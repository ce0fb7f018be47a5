/*
 * Declares an empty Dagger module, so it supplies no dependencies.
 */
package ru.telbevia.app.di.home.scannercards

import dagger.Module

@Module
interface ScannerCardsModule
