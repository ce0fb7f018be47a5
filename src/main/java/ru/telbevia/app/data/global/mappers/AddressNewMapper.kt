/*
 * Converts address models between three layers: a list of network responses into domain addresses,
 * a UI address into a domain address, and a domain address back into its UI form. Each conversion
 * copies fields one for one and builds the nested coordinates only when the source has them, so
 * null coordinates stay null. The response path does not pass postal code, country code, country,
 * region, area, city or street, so those take whatever defaults AddressNew declares. The extension
 * functions at the end only forward to the plain functions.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.AddressNewResponse
import ru.telbevia.domain.models.domain.AddressNew
import ru.telbevia.domain.models.presentation.AddressNewUi

/**
 * Maps each response in list order, so an empty list gives an empty list; the locality fields are
 * not read from the response here.
 */
fun mapResponseListToDomain(response: List<AddressNewResponse>) = response.map {
    AddressNew(
        id = it.id,
        coordinates = it.coordinates?.let { coordinates ->
            AddressNew.Coordinates(
                latitude = coordinates.latitude,
                longitude = coordinates.longitude
            )
        },
        fullAddress = it.fullAddress,
        apartment = it.apartment,
        house = it.house,
        door = it.door,
        floor = it.floor,
        intercom = it.intercom,
        elevator = it.elevator,
        houseWithoutNumber = it.houseWithoutNumber,
        isPrivateHouse = it.isPrivateHouse,
        isFavorite = it.isFavorite,
        foundByClosest = it.foundByClosest,
        userSelectedHouseWithoutNumber = it.userSelectedHouseWithoutNumber,
    )
}

/**
 * Unlike the response path, this copies the seven locality fields as well, so an address that has
 * passed through the UI keeps its postal code, country, region, area, city and street.
 */
fun mapUiToDomain(modelUi: AddressNewUi) = with(modelUi) {
    AddressNew(
        id = id,
        coordinates = coordinates?.let { coordinates ->
            AddressNew.Coordinates(latitude = coordinates.latitude, longitude = coordinates.longitude)
        },
        fullAddress = fullAddress,
        apartment = apartment,
        house = house,
        door = door,
        floor = floor,
        intercom = intercom,
        elevator = elevator,
        houseWithoutNumber = houseWithoutNumber,
        isPrivateHouse = isPrivateHouse,
        isFavorite = isFavorite,
        foundByClosest = foundByClosest,
        userSelectedHouseWithoutNumber = userSelectedHouseWithoutNumber,
        postalCode = postalCode,
        countryCode = countryCode,
        country = country,
        region = region,
        area = area,
        city = city,
        street = street
    )
}

/**
 * Mirror of mapUiToDomain with the same field set, so a domain to UI to domain round trip carries
 * every field that both functions pass.
 */
fun mapDomainToUi(model: AddressNew) = with(model) {
    AddressNewUi(
        id = id,
        coordinates = coordinates?.let { coordinates ->
            AddressNewUi.Coordinates(latitude = coordinates.latitude, longitude = coordinates.longitude)
        },
        fullAddress = fullAddress,
        apartment = apartment,
        house = house,
        door = door,
        floor = floor,
        intercom = intercom,
        elevator = elevator,
        houseWithoutNumber = houseWithoutNumber,
        isPrivateHouse = isPrivateHouse,
        isFavorite = isFavorite,
        foundByClosest = foundByClosest,
        userSelectedHouseWithoutNumber = userSelectedHouseWithoutNumber,
        postalCode = postalCode,
        countryCode = countryCode,
        country = country,
        region = region,
        area = area,
        city = city,
        street = street
    )
}

@JvmName("mapResponseListToDomainExtension")
fun List<AddressNewResponse>.mapResponseListToDomain(): List<AddressNew> = mapResponseListToDomain(this)

@JvmName("mapUiToDomainExtension")
fun AddressNewUi.mapUiToDomain(): AddressNew = mapUiToDomain(this)

@JvmName("mapDomainToUiExtension")
fun AddressNew.mapDomainToUi(): AddressNewUi = mapDomainToUi(this)

/**
 * Has no members; all mapping in this file is done by the top-level functions above.
 */
class AddressNewMapper
