/*
 * Builds renderers that redraw a state only where it changed: each compares one accessed property
 * between the previous and current state and calls its callback only when the values differ.
 * createStateRender collects these through RenderContext while body runs, then returns one
 * function running them in registration order.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

import ru.telbevia.app.library.coreimpl.common.Optional
import ru.telbevia.app.library.coreimpl.common.unwrapOptional
import timber.log.Timber

//region free fn

fun <S: Any, V> createRender(accessor: S.() -> V, render: (V) -> Unit): (Optional<S>, S) -> Unit =
    { stateOld, state ->
        val oldValue = stateOld.unwrapOptional()?.accessor()
        val newValue = state.accessor()
        if (oldValue != newValue) {
            Timber.tag("PropertyRender").d("Render $newValue")
            // The check uses equals, so a new but equal value is not rendered again.
            render(newValue)
        }
    }

fun <S: Any> createStateRender(body: (RenderContext<S>).() -> Unit): (Optional<S>, S) -> Unit {
    val renders = mutableListOf<(Optional<S>, S) -> Unit>()
    object : RenderContext<S> {
        override fun <V> addRender(accessor: S.() -> V, propertyRender: (V) -> Unit) {
            renders.add(createRender(accessor, propertyRender))
        }
    }.body()
    return { stateOld, state ->
        renders.forEach { it(stateOld, state) }
    }
}

//endregion
