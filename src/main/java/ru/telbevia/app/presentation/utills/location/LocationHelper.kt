/*
 * Gets one device location for a caller. requestLocation runs on a background scope: it stores the
 * caller's callback and lifecycle owner in shared fields, asks the client to check GPS (a settings
 * dialog is shown on the main dispatcher), and then tries the last known location, falling back to
 * live updates when that is null. Each result, including results from the exception handler, goes
 * through deliverResult. deliverResult skips the callback if the owner is destroyed and then
 * clears the shared fields and any active subscription. A second call before the first finishes
 * overwrites those fields.
 */
package ru.telbevia.app.presentation.utills.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.R
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.presentation.utills.extension.AlertDialogHelper
import ru.telbevia.services.location.MswFusedLocationProviderClient
import ru.telbevia.services.location.MswLocationCallback
import ru.telbevia.services.location.MswLocationRequest
import ru.telbevia.services.location.MswLocationResult
import ru.telbevia.services.locationimpl.MswLocationRequestFactory
import ru.telbevia.services.locationimpl.MswLocationServices

class LocationHelper(
    private val context: Context,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Lazy, so the string is only resolved on the first failure; the same instance is then reused
     * for every failed result.
     */
    private val defaultThrowable by lazy {
        Throwable(context.getString(R.string.pick_address_requestion_location_error))
    }

    private var pendingCallback: ((Location?, Throwable?) -> Unit)? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var activeLocationCallback: MswLocationCallback? = null

    /**
     * A launched coroutine that throws is logged, and the stored callback then gets
     * defaultThrowable, so the caller still receives an answer.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        pendingCallback?.let { deliverResult(pendingCallback = it, location = null, error = defaultThrowable) }
    }

    /**
     * SupervisorJob means one failed launch does not cancel the scope, so later requests can still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.default + exceptionHandler)

    private val locationClient: MswFusedLocationProviderClient by lazy {
        MswLocationServices.getClient(context)
    }

    private val locationRequest: MswLocationRequest by lazy {
        // Built once and shared by the GPS check and the update subscription.
        MswLocationRequestFactory.createRequest(5000L, 2500L, 100)
    }

    private fun requestLocationUpdates(callback: (location: Location?, error: Throwable?) -> Unit) {
        // One-shot: the first result unsubscribes this callback, so at most one location is
        // delivered per subscription.
        val locationCallback = object : MswLocationCallback {
            override fun onLocationResult(locationResult: MswLocationResult) {
                locationClient.removeLocationUpdates(this)
                // The identity check means an older callback cannot clear a newer subscription's
                // reference.
                if (activeLocationCallback === this) activeLocationCallback = null
                // Clearing the callback here stops the exception handler from delivering a second
                // result for this request.
                pendingCallback = null
                when (val location = locationResult.location) {
                    null -> deliverResult(pendingCallback = callback, location = null, error = defaultThrowable)
                    else -> deliverResult(pendingCallback = callback, location = location, error = null)
                }
            }
        }
        activeLocationCallback = locationCallback
        locationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()
        )
    }

    private fun checkLocationEnabled(
        activity: Activity?,
        callback: (location: Location?, error: Throwable?) -> Unit,
        fallback: (() -> Unit)?,
    ) {
        // With no activity, the check and dialog are skipped, but the location fetch still
        // proceeds.
        if (activity == null) return
        locationClient.checkGpsEnabled(activity, locationRequest) {
            // The dialog is UI work, so it is moved to the main dispatcher.
            scope.launch(dispatchers.main) {
                // runCatching swallows failures while building the dialog, for example when the
                // activity is finishing; no result is delivered from that path.
                runCatching {
                    val dialogHelper = AlertDialogHelper(
                        activity,
                        activity.getString(R.string.locations_disabled_geo_error),
                        false,
                        "",
                        true
                    )
                    dialogHelper.setPositiveButton(activity.getString(R.string.ok).uppercase(Locale.ROOT)) {
                        // Without a fallback, the positive button opens the system location
                        // settings; with one, the caller decides. Neither branch delivers a
                        // result.
                        if (fallback == null) {
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            activity.startActivity(intent)
                        } else {
                            fallback()
                        }
                    }
                    dialogHelper.setNegativeButton(activity.getString(R.string.dialog_no_thank)) {
                        deliverResult(pendingCallback = callback, location = null, error = defaultThrowable)
                    }
                    dialogHelper.setOnCancelListener {
                        // Dismissing the dialog counts the same as declining: the request ends
                        // with defaultThrowable.
                        deliverResult(pendingCallback = callback, location = null, error = defaultThrowable)
                    }
                    dialogHelper.create().show()
                }
            }
        }
    }

    private fun deliverResult(
        pendingCallback: (location: Location?, error: Throwable?) -> Unit,
        location: Location?,
        error: Throwable?
    ) {
        // A null owner is never treated as destroyed, so the callback then always runs.
        val isDestroyed = lifecycleOwner?.lifecycle?.currentState == Lifecycle.State.DESTROYED
        if (!isDestroyed) {
            pendingCallback(location, error)
        }
        // Cleanup runs even when the callback was skipped, so a destroyed owner is not kept.
        lifecycleOwner = null
        activeLocationCallback?.let { locationClient.removeLocationUpdates(it) }
        activeLocationCallback = null
        this.pendingCallback = null
    }

    fun requestLocation(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner? = null,
        fallback: (() -> Unit)? = null,
        result: (location: Location?, error: Throwable?) -> Unit = { _, _ -> }
    ): Job = scope.launch {
        pendingCallback = result
        this@LocationHelper.lifecycleOwner = lifecycleOwner
        // The GPS check does not block the fetch below; both proceed independently.
        checkLocationEnabled(activity, result, fallback)
        // A null last location falls back to a one-shot update subscription.
        locationClient.getLastLocation { location, error ->
            if (location == null) requestLocationUpdates(result)
            else deliverResult(pendingCallback = result, location = location, error = null)
        }
    }

    companion object
}
