package ru.telbevia.app.library.coreimpl.common

/**
 *  Опциональное приведение типов.
 */
object None : Optional<Nothing>()
