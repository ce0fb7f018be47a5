package ru.telbevia.app.library.coreimpl.network.interceptors

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Центральный менеджер капчи.
 */
class CaptchaManager {

    /**
     * Replays the last state, so a screen opened after Required was sent still gets it.
     */
    val states = MutableSharedFlow<CaptchaState>(replay = 1)

    /**
     * Мьютекс сериализует подготовку результата и отправку состояния Required.
     */
    private val mutex = Mutex()

    /**
     * Хранит результат текущего запроса.
     * Сначала это "пустой" результат, который ждет submitResult.
     */
    private var tokenResult = CompletableDeferred<String>()

    /**
     * Вызывает отображение экрана капчи и приостанавливает выполнение, пока пользователь не ответит.
     */
    suspend fun requireCaptcha(header: String): String {
        // The lock lets only one caller swap the deferred and emit Required. Concurrent callers
        // share the same pending deferred and get the same token.
        mutex.withLock {
            // A completed deferred would hand back the previous token at once, so a fresh one is
            // created.
            if (tokenResult.isCompleted) {
                tokenResult = CompletableDeferred()
            }
            states.emit(value = CaptchaState.Required(header = header))
        }

        // Awaited outside the lock, so other callers are not blocked while the user answers.
        return tokenResult.await()
    }

    /**
     * Передает токен в корутину, которая сейчас ждет.
     */
    suspend fun submitResult(token: String) {
        Timber.tag("CAPTCHA_MANAGER").d("submitResult: token received")
        // Has no effect if the deferred is already completed.
        tokenResult.complete(value = token)
        states.emit(value = CaptchaState.Idle)
    }

    /**
     * Отправляет событие сброса состояния.
     */
    suspend fun reset() {
        states.emit(value = CaptchaState.Idle)
    }

    sealed class CaptchaState {
        object Idle : CaptchaState()

        /**
         * Equality uses header only, so two Required states with the same header compare equal.
         */
        class Required(val header: String) : CaptchaState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Required) return false
                return header == other.header
            }

            override fun hashCode(): Int = header.hashCode()

            override fun toString(): String = "Required(header=$header)"
        }
    }

    companion object
}
