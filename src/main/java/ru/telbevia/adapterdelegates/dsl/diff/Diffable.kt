package ru.telbevia.adapterdelegates.dsl.diff

/**
 * An item that a diffing adapter can tell apart from the others by its [id].
 */
interface Diffable<T> {

    val id: T

    /**
     * Asked on the new item with the old one as argument, when both have the same id but differ.
     * Null means a full rebind.
     */
    fun getChangePayload(other: Diffable<*>): Any? = null
}
