package ru.telbevia.adapterdelegates.library.adapter

/**
 * Marks the adapters' internals that are not meant to be used from outside the library.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalAdapterDelegatesManager
