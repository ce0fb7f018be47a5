/*
 * Sends a confirmation code to a phone or e-mail, throttled per contact, and reports progress to a
 * weakly held view. requestCode wraps a lazy repository call and hands it to createAuthOperation.
 * That method reads the last send time stored in preferences under the contact's key and starts
 * the call only when more than 180 seconds have passed. It then records the new time and surrounds
 * the work with view callbacks on the main dispatcher.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.delegates

import io.reactivex.Completable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.screens.auth.AuthRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.localstorage_api.PreferenceStorage

class ConfirmationCodeDelegateImpl(
    private val prefs: PreferenceStorage,
    private val dispatchers: DispatcherProvider,
    private val authRepository: AuthRepository,
) : ConfirmationCodeDelegate {
    /**
     * Held weakly so the delegate does not keep a destroyed view alive; callbacks are skipped once
     * the reference clears.
     */
    private var viewRef = WeakReference<ConfirmationCodeDelegateView>(null)

    override fun attachView(view: ConfirmationCodeDelegateView?) {
        viewRef = WeakReference(view)
    }

    override suspend fun createAuthOperation(id: String, operation: Deferred<Any>) {
        val timeDelta = System.currentTimeMillis() - prefs.getLongValue(id)
        // Whole seconds, truncated: a send 100 000 ms ago gives 100 and nothing is sent, while 200
        // 000 ms ago gives 200 and the code is sent.
        val threeMin = TimeUnit.MILLISECONDS.toSeconds(timeDelta)

        // A new code is requested only if the previous one was sent more than 180 seconds ago
        if (threeMin > 180) {
            withContext(dispatchers.main) { doOnView { onCodeSending() } }
            withContext(dispatchers.io) {
                // Awaiting starts the lazy request. The time is stored only after it succeeds, so
                // a thrown error skips both the store and onCodeSent.
                operation.await()
                prefs.putLongValue(id, System.currentTimeMillis())
            }
            withContext(dispatchers.main) { doOnView { onCodeSent() } }
        }
    }

    /**
     * Sends the code to [contact], an e-mail when it holds "@", else a phone. The request is sent
     * only when [createAuthOperation] lets it through; otherwise it is dropped.
     */
    override fun requestCode(contact: String): Completable = rxCompletable(dispatchers.main) {
        coroutineScope {
            // LAZY keeps the request from running until createAuthOperation awaits it, so a
            // throttled call never reaches the repository.
            val operation = async(start = CoroutineStart.LAZY) {
                // Any "@" marks an e-mail; exactly one of phone or email is passed non-null.
                val isEmail = "@" in contact
                authRepository.sendSmsOrEmailCode(phone = contact.takeUnless { isEmail }, email = contact.takeIf { isEmail })
            }
            createAuthOperation(contact, operation)
            // Cancels a never-started request so coroutineScope can complete instead of waiting on
            // that child.
            operation.cancel()
        }
    }

    private fun doOnView(body: ConfirmationCodeDelegateView.() -> Unit) {
        viewRef.get()?.body()
    }

    private companion object
}
