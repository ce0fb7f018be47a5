/*
 * Converts nullable values to Optional, with null becoming None, and back again.
 */
@file:JvmName("OptionalKt")

package ru.telbevia.app.library.coreimpl.common

fun <T : Any> T?.toOptional(): Optional<T> =
    this?.let { Some(it) } ?: None

fun <T> Optional<T>.unwrapOptional(): T? = (this as? Some<T>)?.value
