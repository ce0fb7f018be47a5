/*
 * Lets a host expose its DrawOverSurface, or null when it has none.
 */
package ru.telbevia.core_ui.drawover

interface DrawOverSurfaceProvider {

    fun getDrawOverSurface(): DrawOverSurface?
}
