package ru.telbevia.app.library.coreimpl.common

/**
 *  Опциональное приведение типов: значение присутствует.
 */
data class Some<out T>(val value: T) : Optional<T>()
