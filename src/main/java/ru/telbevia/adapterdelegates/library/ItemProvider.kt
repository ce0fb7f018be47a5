/*
 * Gives index-based access to items; get may return null.
 */
package ru.telbevia.adapterdelegates.library

interface ItemProvider<out T> {

    operator fun get(pos: Int): Any?
}
