package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers

import java.util.concurrent.atomic.AtomicBoolean

/**
 * При первом вызове deliver(data) вызывает body,
 * дальнейшие вызовы deliver(data) игнорируются
 */
internal fun <T> once(body: (T?) -> Unit): OneTimeAction<T?> = object : OneTimeAction<T?> {

    private val fired = AtomicBoolean(false)

    override fun deliver(data: T?) {
        // The flag is set atomically before body runs. Only one caller wins, and a body that
        // throws is never retried.
        val needToDeliver = fired.getAndSet(true).not()
        if (needToDeliver) {
            body.invoke(data)
        }
    }
}
