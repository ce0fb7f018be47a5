/*
 * Schedules and cancels the session-end analytics worker under one unique WorkManager name. start
 * enqueues a one-time RubblesSessionEndWorker that waits 20 seconds and needs a connected network.
 * stop cancels whatever is still pending under that same name.
 */
package ru.telbevia.app.domain.analytics.workers

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RubblesTimerManager(private val context: Context) {


    private val uniqueWorkName = "KeyUniqueNameRubble"

    fun start() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(RubblesSessionEndWorker::class.java)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                WorkRequest.MIN_BACKOFF_MILLIS,
                TimeUnit.MILLISECONDS
            )
            .setConstraints(constraints)
            .setInitialDelay(20, TimeUnit.SECONDS)
            .build()

        // Because of REPLACE, a second start during the delay cancels the pending request and
        // restarts the 20-second wait, so at most one request under this name is queued.
        WorkManager
            .getInstance(context.applicationContext)
            .enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, workRequest)

        Timber.d("RubblesTimerManager.start() -> enqueued background task...")
    }

    fun stop() {
        Timber.d("RubblesTimerManager.stop() -> cancelling all work")
        WorkManager
            .getInstance(context.applicationContext)
            .cancelUniqueWork(uniqueWorkName)
    }

}
