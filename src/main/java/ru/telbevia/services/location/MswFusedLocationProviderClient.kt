package ru.telbevia.services.location

import android.content.Context
import android.location.Location
import android.os.Looper

/**
 * Keeps Play services types out of callers. Requests and results travel as Msw wrappers, so
 * callers need no gms imports.
 */
interface MswFusedLocationProviderClient {
    /**
     * @params Context Контекст
     * @params MswLocationRequest Установка частоты запроса
     *
     * функция высвечивает уведомление включить gps при его отсутсвии
     */
    fun checkGpsEnabled(context: Context, locationRequest: MswLocationRequest, showAlert: () -> Unit)

    /**
     * запрос местоположения, callback срабатывает
     * в соответствии с указанной периодичностью в [locationRequest]
     */
    fun requestLocationUpdates(
        locationRequest: MswLocationRequest,
        locationCallback: MswLocationCallback,
        looper: Looper
    )

    /**
     * Отключает уведомление об обновлении местоположения
     */
    fun removeLocationUpdates(locationCallback: MswLocationCallback)

    /**
     * Возвращает последнее местоположение
     */
    fun getLastLocation(callback: (Location?, Exception?) -> Unit)

}
