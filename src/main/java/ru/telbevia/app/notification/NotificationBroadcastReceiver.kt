/*
 * Parses a push payload from the intent's "data" extra on each broadcast and reports its status to
 * two services, a legacy one and a BFF one, each in its own IO coroutine. The status is SHOWN when
 * notifications are fully enabled for the context, otherwise DELIVERED. Each report has its own
 * exception handler, which logs the error and records it to Crashlytics with a key naming the
 * failing service. A SupervisorJob keeps one failed report from cancelling the other.
 */
package ru.telbevia.app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.App
import ru.telbevia.app.domain.global.enums.PushStatus
import ru.telbevia.app.domain.global.enums.PushStatusBff
import ru.telbevia.app.domain.global.models.PushMessageDataModel
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl
import ru.telbevia.app.presentation.utills.extension.areNotificationsFullyEnabled
import timber.log.Timber
import java.time.ZoneOffset
import java.time.ZonedDateTime

class NotificationBroadcastReceiver : BroadcastReceiver() {
    @Inject
    lateinit var pushStatusUseCase: PushStatusUseCaseImpl

    @Inject
    lateinit var pushStatusUseCaseBff: PushStatusUseCaseBffImpl

    override fun onReceive(context: Context?, intent: Intent?) {
        // This fills the lateinit use-case fields, so it must run before either coroutine reads
        // them.
        App.appComponent.injectNotificationBroadcastReceiver(this)
        // A fresh scope is made for each broadcast and is tied to no lifecycle. The SupervisorJob
        // lets each launch fail without affecting its sibling.
        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // A missing intent, extras or "data" key gives a null payload, as does malformed JSON once
        // the error is caught below, and then no status is reported.
        val pushMessageDataModel = runCatching {
            val extras = intent?.extras
            val json = extras?.getString("data")
            Gson().fromJson(json, PushMessageDataModel::class.java)
        }.getOrElse {
            Timber.tag("NotificationBroadcastReceiver").d(it)
            null
        }

        // Report the push status to both the legacy and the BFF service
        if (pushMessageDataModel != null) {
            // The handler relaunches on Main to log, tagging the Crashlytics record as the old
            // service.
            val handler =
                CoroutineExceptionHandler { _, throwable ->
                    scope.launch(Dispatchers.Main) {
                        Timber.tag("NotificationBroadcastReceiver").d(throwable)
                        with(FirebaseCrashlytics.getInstance()) {
                            setCustomKey("push_status_error", "service: old_service")
                            recordException(throwable)
                        }
                    }
                }

            scope.launch(handler + Dispatchers.IO) {
                val status =
                    if (context?.areNotificationsFullyEnabled() == true) {
                        // SHOWN requires a non-null context; a null context falls through to
                        // DELIVERED.
                        PushStatus.SHOWN
                    } else {
                        PushStatus.DELIVERED
                    }
                // A payload without an id is reported as "nd".
                pushStatusUseCase.updateStatus(status.statusName, pushMessageDataModel.id ?: "nd")
            }

            val handlerBff =
                CoroutineExceptionHandler { _, throwable ->
                    scope.launch(Dispatchers.Main) {
                        Timber.tag("NotificationBroadcastReceiver").d(throwable)
                        with(FirebaseCrashlytics.getInstance()) {
                            setCustomKey("push_status_error", "service: bff_service")
                            recordException(throwable)
                        }
                    }
                }

            scope.launch(handlerBff + Dispatchers.IO) {
                val status =
                    if (context?.areNotificationsFullyEnabled() == true) {
                        PushStatusBff.SHOWN
                    } else {
                        PushStatusBff.DELIVERED
                    }
                // The timestamp is the current UTC time as ISO-8601 text ending in "Z".
                pushStatusUseCaseBff.updateStatus(
                    status.statusName,
                    pushMessageDataModel.id ?: "nd",
                    ZonedDateTime.now(ZoneOffset.UTC).toString(),
                )
            }
        }
    }
}
