package ru.telbevia.services.locationimpl

import android.location.Location
import com.google.android.gms.location.LocationResult
import ru.telbevia.services.location.MswLocationResult

internal class MswLocationResultImpl(
    private val delegate: Any?
) : MswLocationResult {

    /**
     * as? yields null instead of throwing when the delegate is not a LocationResult.
     */
    override val location: Location?
        // Выбираем самое последнее местоположения из доступных. Если доступных нет вернет null.
        get() = (delegate as? LocationResult)?.lastLocation

}
