package ru.telbevia.app.library.coreimpl.common

/**
 * Класс для опционального приведение типов.
 */
sealed class Optional<out T>
