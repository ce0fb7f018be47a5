package ru.telbevia.services.locationimpl

import com.google.android.gms.location.LocationRequest
import ru.telbevia.services.location.MswLocationRequest

object MswLocationRequestFactory {

    /**
     * Создание запроса обновления местоположения
     * @param intervalInMs - интервал запроса определения местонахождения
     * @param fastestIntervalInMs - максимально быстрый интервал запроса определения местонахождения
     * @param priority - приоритет
     */
    fun createRequest(
        intervalInMs: Long,
        fastestIntervalInMs: Long,
        priority: Int,
    ): MswLocationRequest {
        // Example: intervalInMs 10000 with fastestIntervalInMs 5000 asks for updates about every
        // 10 s but accepts them as often as every 5 s.
        val locationRequest = LocationRequest.create().apply {
            interval = intervalInMs
            fastestInterval = fastestIntervalInMs
            setPriority(priority)
        }
        return MswLocationRequestImpl(locationRequest)
    }
}
