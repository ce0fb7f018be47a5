/*
 * Adapts pickup-point (pvz) DTOs to the app's shared point models: the details of a single point,
 * and a feature collection of points for a map. The detail mapping marks every result as
 * successful and turns delivery days into hours. The list mapping copies each feature field for
 * field.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.domain.models.data.pickup.PointDetailResponse
import ru.telbevia.domain.models.data.pickup.PointsResponse
import ru.telbevia.domain.models.data.pickup.PvzPointDetailResponse
import ru.telbevia.domain.models.data.pickup.PvzPointsResponse

// Мапперы из dto pvz в модели PointDetailResponse и PointsResponse

fun PvzPointDetailResponse.toPointDetailResponse(): PointDetailResponse {
    // isSuccess is set to true regardless of what the source object contains.
    return PointDetailResponse(
        isSuccess = true,
        data = PointDetailResponse.Data(
            addressFull = addressFull,    // адрес пикпоинта полный
            addressShort = addressShort,  // адрес пикпоинта сокращенный
            schedule = schedule,         // время работы пикпоинта
            pointId = pickPointId,    // идентификатор пикпоинта
            operatorId = operatorId,     // идентификатор оператора
            nameInternalFull = nameInternalFull, // полное внутреннее название
            delivery = delivery?.let {
                // Days are multiplied by 24 to give hours, and a missing bound counts as 0; for
                // example, deliveryMinDay 2 with deliveryMaxDay null gives timeMin 48 and timeMax
                // 0. Delivery stays null when the source has none.
                PointDetailResponse.Data.Delivery(
                    timeMin = (it.deliveryMinDay ?: 0) * 24,
                    timeMax = (it.deliveryMaxDay ?: 0) * 24
                )
            },
            latitude = latitude,         // широта
            longitude = longitude,
            phone = phone,
            metroStation = metroStation,
            storageTime = storageTime,
        )
    )
}

/**
 * Features keep their order. Geometry and options are rebuilt as nested PointsResponse objects,
 * and the coordinates are passed along as the same value.
 */
fun PvzPointsResponse.toPointsResponse(): PointsResponse {
    return PointsResponse(
        type = type,
        features = features.map { feature ->
            PointsResponse.Feature(
                type = feature.type,
                id = feature.id,
                geometry = PointsResponse.Feature.Geometry(
                    type = feature.geometry.type,
                    coordinates = feature.geometry.coordinates
                ),
                options = PointsResponse.Feature.Options(
                    preset = feature.options.preset
                ),
                countPoints = feature.countPoints
            )
        }
    )
}
