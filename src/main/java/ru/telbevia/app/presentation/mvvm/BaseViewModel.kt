package ru.telbevia.app.presentation.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Coroutines started through launch default to the main thread, and their uncaught failures reach
 * logError.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Logging is moved to the IO dispatcher inside viewModelScope, away from the failing
     * coroutine's context.
     */
    private val exceptionHandler = CoroutineExceptionHandler { context, throwable ->
        launch(Dispatchers.IO) { logError(throwable) }
    }

    /**
     * Переопределите метод при необходимости, чтобы обрабатывать ошибку иначе
     */
    protected open fun logError(throwable: Throwable) {
        // Logged only at debug level.
        Timber.d(throwable)
    }

    /**
     * Запускает корутину в основном потоке по умолчанию, обрабатывает исключения и позволяет
     * переопределить контекст.
     */
    protected fun launch(
        context: CoroutineContext = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(context + exceptionHandler) { block() }
}
