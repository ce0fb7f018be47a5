/*
 * Declares three coroutine dispatchers, main, default and io, that implementations supply.
 */
package ru.telbevia.app.library.coreimpl.common

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Список диспатчеров.
 */
interface DispatcherProvider {
	val main: CoroutineDispatcher
	val default: CoroutineDispatcher
	val io: CoroutineDispatcher
}
