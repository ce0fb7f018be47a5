/*
 * Maps a UI address model to the delivery data model, with a fixed first argument. A missing
 * postal code, country, region or city becomes an empty string, and missing coordinates pass
 * through orZero. The elevator Boolean picks ElevatorType PASSENGER when isTrue holds, otherwise
 * NONE, and supplies both the stored option and the summary text.
 */
@file:JvmName("AddressDeliveryMapperKt")

package ru.telbevia.domain.mappers

import ru.telbevia.core_ui.isTrue
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.data.AddressDelivery
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.ElevatorType

private fun Boolean?.getElevatorOption() = (if(this.isTrue()) ElevatorType.PASSENGER else ElevatorType.NONE).option
private fun Boolean?.getElevatorText() = (if(this.isTrue()) ElevatorType.PASSENGER else ElevatorType.NONE).text
fun AddressNewUi.toAddressDelivery(): AddressDelivery{
    return AddressDelivery(
        "yandex",
        postalCode ?:"",
        country ?:"",
        region ?:"",
        area,
        city ?:"",
        street,
        house,
        door,
        floor,
        apartment,
        isPrivateHouse,
        intercom,
        elevator.getElevatorOption(),
        buildString {
            // Example: with apartment "12", a blank floor and elevator true, the result is
            // fullAddress, then ", кв: 12", then the elevator text. Blank or null parts are
            // skipped, but the elevator part is always added.
            append(fullAddress)
            apartment?.takeIf { it.isNotBlank() }?.let { append(", кв: $it") }
            door?.takeIf { it.isNotBlank() }?.let { append(", подъезд: $it") }
            floor?.takeIf { it.isNotBlank() }?.let { append(", этаж: $it") }
            intercom?.takeIf { it.isNotBlank() }?.let { append(", домофон: $it") }
            append(", лифт: ${elevator.getElevatorText()}")
        },
        AddressDelivery.Geo(
            coordinates?.latitude.orZero(),
            coordinates?.longitude.orZero(),
        ),
    )
}
