/*
 * Lets a createStateRender body register a property accessor with its change callback.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

interface RenderContext<S : Any> {
    fun <V> addRender(accessor: S.() -> V, render: (V) -> Unit)
}
