/*
 * WorkManager job that reports an app session's end to the Rubbles analytics client. doWork
 * gathers several values into one map: the stored session times and the location fields from
 * SharedPreferencesManager, the device's IPv4 address, and the device properties. It then sends
 * the map as a SessionEnd event on a coroutine. Because Worker.doWork is synchronous, the thread
 * waits on a latch for at most 20 seconds before reporting the outcome.
 */
package ru.telbevia.app.domain.analytics.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.analytic.properties.DeviceProperties
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.data.global.locale.prefs.SharedPreferencesManager
import ru.telbevia.core_ui.getConnectivityManager
import ru.telbevia.core_ui.secondsToDate
import timber.log.Timber

class RubblesSessionEndWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Returns the first address on the active network's link whose text contains a dot, which
     * picks an IPv4 address over IPv6 ones; it returns null if there is none.
     */
    private fun findIpAddress(context: Context): String? {
        val connectivityManager = context.getConnectivityManager()
        val linkProperties = connectivityManager.getLinkProperties( connectivityManager.activeNetwork)!!
        val ipv4 = linkProperties.linkAddresses.firstOrNull { it.address.hostAddress?.contains('.') == true }

        return ipv4?.address?.hostAddress
    }

    /**
     * The duration is the stored end value minus the stored start value, so 1600.0 and 1000.0 give
     * 600.0; the date conversions only feed the debug log.
     */
    private fun getSessionDuration(): Double {
        val sessionStartTime = SharedPreferencesManager.getSessionStartTime()
        val sessionEndTime = SharedPreferencesManager.getSessionEndTime()
        val from = sessionStartTime!!.secondsToDate()
        val to = sessionEndTime!!.secondsToDate()
        Timber.d("Session Info: \n \t From: $from\n\t To: $to")
        return sessionEndTime - sessionStartTime
    }

    override fun doWork(): Result {
        Timber.d("doWork -> Starting...")

        return try {
            val countDownLatch = CountDownLatch(1)

            Timber.d("doWork -> Starting flushing data")
            val deviceProps = DeviceProperties(appContext).toMap()


            val params = hashMapOf<String, Any?>(
                "duration" to getSessionDuration(),
                "city" to SharedPreferencesManager.getCityName(),
                "state" to SharedPreferencesManager.getRegionName(),
                "country" to "RU",
                "latitude" to SharedPreferencesManager.getLastLatitude(),
                "longitude" to SharedPreferencesManager.getLastLongitude(),
                "ip" to (findIpAddress(appContext) ?: "")
            )

            // Device properties are added last, so any key they share with the entries above
            // overwrites that entry.
            params.putAll(deviceProps)

            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            val coroutineContext = Dispatchers.Default
            // Both the success path below and a thrown error here count the latch down once, so
            // await returns without waiting out the timeout.
            val coroutineHandler = CoroutineExceptionHandler { _, throwable ->
                scope.launch(Dispatchers.Main) {
                    Timber.d(throwable)
                    countDownLatch.countDown()
                }
            }

            scope.launch(coroutineHandler + coroutineContext) {
                Rubbles.trackEvent(properties = params, eventType = "SessionEnd")
                countDownLatch.countDown()
            }

            // blocks the worker thread until the event is sent or the timeout expires
            try {
                // await returns false when 20 seconds pass without a count-down, and the work then
                // ends as failed.
                val used = countDownLatch.await(20, TimeUnit.SECONDS)
                if (!used) {
                    Timber.d("doWork -> Timeout!")
                    return Result.failure()
                }
            } catch (e: InterruptedException) {
                Timber.d("doWork -> countDownLatch was interrupted", e)
                return Result.failure()
            }

            Timber.d("doWork -> Success!")
            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }
}
