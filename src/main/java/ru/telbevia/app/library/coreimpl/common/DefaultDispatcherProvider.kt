/*
 * Supplies DispatcherProvider with the standard kotlinx.coroutines Main, Default and IO
 * dispatchers; each getter reads Dispatchers on every access.
 */
package ru.telbevia.app.library.coreimpl.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Провайдер диспатчеров.
 */
class DefaultDispatcherProvider : DispatcherProvider {
	override val main: CoroutineDispatcher get() = Dispatchers.Main

	override val default: CoroutineDispatcher get() = Dispatchers.Default

	override val io: CoroutineDispatcher get() = Dispatchers.IO
}
