/*
 * Builds pickup point models from two response shapes and then turns those models into Pickup
 * objects. Both point responses and pick-point responses end up as PointModel, so later code sees
 * one type whatever the source. toPickups then carries PointModel lists onward.
 */
package ru.telbevia.domain.mappers

import ru.telbevia.domain.models.data.PickPointResponse
import ru.telbevia.domain.models.data.PointResponse
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.domain.PointModel

/**
 * A direct field copy; only the coordinates are rebuilt, as PointModel.Map.
 */
fun List<PointResponse>.toPointModels(): List<PointModel> = map { response ->
    PointModel(
        id = response.id,
        name = response.name,
        link = response.link,
        description = response.description,
        subway = response.subway,
        address = response.address,
        phone = response.phone,
        schedule = response.schedule,
        map = PointModel.Map(
            longitude = response.map.longitude,
            latitude = response.map.latitude
        ),
        mark = response.mark,
        moveTime = response.moveTime
    )
}

/**
 * Fields absent from pick-point responses get fixed values: link is an empty string and subway an
 * empty list. A null name, schedule or delivery time becomes an empty string. The phone is the
 * first contact's phone converted with toString, or an empty string when contact is null or empty
 * or its first phone is null. The operator type fills mark.
 */
fun List<PickPointResponse>.toPickPointModels(): List<PointModel> = map { response ->
    PointModel(
        id = response.pickPointId,
        name = response.pickPointName.orEmpty(),
        link = "",
        description = response.description,
        subway = emptyList(),
        address = response.addressFull,
        phone = response.contact?.firstOrNull()?.phone?.toString() ?: "",
        schedule = response.pickPointScheduleText.orEmpty(),
        map = PointModel.Map(
            longitude = response.longitude,
            latitude = response.latitude
        ),
        mark = response.operatorType,
        moveTime = response.deliveryTimeFromTo.orEmpty()
    )
}

/**
 * Pickup is built with positional arguments, so the order of values here must match its
 * constructor. The slots not filled from the model are always null, paymentTypes is always empty,
 * and a null subway becomes an empty list.
 */
fun List<PointModel>.toPickups(): List<Pickup> = map { model ->
    Pickup(
        model.id,
        model.name,
        model.address,
        null,
        model.schedule,
        Pickup.Location(
            latitude = model.map.latitude,
            longitude = model.map.longitude
        ),
        Pickup.MoreDetails(
            picture = null,
            description = model.description,
            phone = model.phone,
            paymentTypes = emptyList()
        ),
        null,
        model.link,
        model.subway.orEmpty(),
        model.mark,
        null,
        model.moveTime
    )
}
