/*
 * Dagger module with no members, contributing no bindings to its component.
 */
package ru.telbevia.app.di.home

import dagger.Module

@Module
interface DiscountsModule
