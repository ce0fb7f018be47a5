/*
 * Single-method sink that accepts values pushed in by callers.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

interface Emitter<T> {

    fun emit(value: T)
}
