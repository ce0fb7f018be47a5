package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.localstorage_api.PreferenceStorage

class ConfirmationCodeDelegateImpl(
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
) : ConfirmationCodeDelegate {
    /**
     * Held weakly so the delegate never keeps the view alive; callbacks are dropped once it is
     * gone.
     */
    private var viewRef = WeakReference<ConfirmationCodeDelegateView>(null)

    override fun attachView(view: ConfirmationCodeDelegateView) {
        viewRef = WeakReference(view)
    }

    override suspend fun createAuthOperation(id: String, operation: Deferred<Any>) {
        val timeDelta = System.currentTimeMillis() - prefs.getLongValue(id)
        // This is in seconds, not minutes: a delta of 200000 ms gives 200, which passes, while
        // exactly 180 does not.
        val threeMin = TimeUnit.MILLISECONDS.toSeconds(timeDelta)

        // A new code is requested only if the previous one was sent more than 180 seconds ago
        if (threeMin > 180) {
            withContext(dispatchers.main) { doOnView { onCodeSending() } }
            withContext(dispatchers.io) {
                // The time is stored only after the await completes, so a failing operation leaves
                // the cooldown unchanged and skips onCodeSent.
                operation.await()
                prefs.putLongValue(id, System.currentTimeMillis())
            }
            withContext(dispatchers.main) { doOnView { onCodeSent() } }
        }
    }

    private fun doOnView(body: ConfirmationCodeDelegateView.() -> Unit) {
        viewRef.get()?.body()
    }

    private companion object
}
