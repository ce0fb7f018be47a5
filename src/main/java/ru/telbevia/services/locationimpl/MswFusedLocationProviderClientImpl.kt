/*
 * Adapts the Play services fused location client, held as an untyped delegate, to the app's
 * location interface. Each call casts the delegate and the request, and any throwable, including a
 * failed cast, is caught and only logged. Updates flow from one private LocationCallback
 * registered with Play services, through the callback field, to the last MswLocationCallback
 * passed in, wrapped as MswLocationResultImpl.
 */
package ru.telbevia.services.locationimpl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import ru.telbevia.services.location.MswFusedLocationProviderClient
import ru.telbevia.services.location.MswLocationCallback
import ru.telbevia.services.location.MswLocationRequest
import timber.log.Timber

internal class MswFusedLocationProviderClientImpl(private val delegate: Any) :
    MswFusedLocationProviderClient {

    /**
     * Holds only one listener; a repeated requestLocationUpdates call replaces it.
     */
    private var callback: MswLocationCallback? = null
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            callback?.onLocationResult(MswLocationResultImpl(locationResult))
        }
    }

    override fun requestLocationUpdates(
        locationRequest: MswLocationRequest,
        locationCallback: MswLocationCallback,
        looper: Looper,
    ) {
        try {
            // Set before registering so that the first delivered update already has a listener.
            callback = locationCallback
            (delegate as FusedLocationProviderClient).requestLocationUpdates(
                locationRequest.request as LocationRequest,
                this.locationCallback,
                looper
            )
        } catch (t: Throwable) {
            logError(t)
        }
    }

    /**
     * Callers must hold location permission beforehand. A synchronous throw is only logged, so the
     * callback is then never called. On success the location itself may be null.
     */
    @SuppressLint("MissingPermission")
    override fun getLastLocation(callback: (Location?, Exception?) -> Unit) {
        try {
            Timber.tag("LocationProviderGms").d("Check Last Location")
            (delegate as FusedLocationProviderClient).lastLocation
                .addOnFailureListener { exception -> callback(null, exception) }
                .addOnSuccessListener { location -> callback(location, null) }
        } catch (t: Throwable) {
            logError(t)
        }
    }

    override fun removeLocationUpdates(locationCallback: MswLocationCallback) {
        try {
            // Cleared whatever callback is passed, so an update that arrives now is dropped by the
            // null-safe call above.
            callback = null
            (delegate as FusedLocationProviderClient).removeLocationUpdates(this.locationCallback)
        } catch (t: Throwable) {
            logError(t)
        }
    }

    override fun checkGpsEnabled(context: Context, locationRequest: MswLocationRequest, showAlert: () -> Unit) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, and showAlert runs synchronously when it is off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showAlert()
        }

    }

    /**
     * метод логирования исключений
     */
    private fun logError(t: Throwable) {
        Timber.tag("LocationProviderGms").d(t)
    }
}
