/*
 * Serves as the entry point for location: builds the Play services fused client from a context and
 * wraps it behind the app's interface.
 */
package ru.telbevia.services.locationimpl

import android.content.Context
import com.google.android.gms.location.LocationServices
import ru.telbevia.services.location.MswFusedLocationProviderClient

object MswLocationServices {

    /**
     * Получение клиента поставщика местоположения
     */
    fun getClient(context: Context): MswFusedLocationProviderClient {
        val client = LocationServices.getFusedLocationProviderClient(context)
        return MswFusedLocationProviderClientImpl(client)
    }
}
