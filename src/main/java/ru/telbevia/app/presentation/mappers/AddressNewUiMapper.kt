package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.AddressNew
import ru.telbevia.domain.models.presentation.AddressNewUi

class AddressNewUiMapper {
    fun toDomain(modelUi: AddressNewUi): AddressNew {
        return AddressNew(
            id = modelUi.id,
            coordinates = modelUi.coordinates?.let {
                // Runs only when coordinates are present, because a null value stays null through
                // ?.let. A new nested Coordinates of the domain type is built, not the UI one.
                AddressNew.Coordinates(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            },
            fullAddress = modelUi.fullAddress,
            apartment = modelUi.apartment,
            house = modelUi.house,
            door = modelUi.door,
            floor = modelUi.floor,
            intercom = modelUi.intercom,
            elevator = modelUi.elevator,
            houseWithoutNumber = modelUi.houseWithoutNumber,
            isPrivateHouse = modelUi.isPrivateHouse,
            isFavorite = modelUi.isFavorite,
            foundByClosest = modelUi.foundByClosest,
            userSelectedHouseWithoutNumber = modelUi.userSelectedHouseWithoutNumber,
        )
    }

    fun toUiModel(model: AddressNew): AddressNewUi {
        return AddressNewUi(
            id = model.id,
            coordinates = model.coordinates?.let {
                // Same null rule in the opposite direction: missing domain coordinates give null
                // UI coordinates.
                AddressNewUi.Coordinates(
                    latitude = it.latitude,
                    longitude = it.longitude
                )
            },
            fullAddress = model.fullAddress,
            apartment = model.apartment,
            house = model.house,
            door = model.door,
            floor = model.floor,
            intercom = model.intercom,
            elevator = model.elevator,
            houseWithoutNumber = model.houseWithoutNumber,
            isPrivateHouse = model.isPrivateHouse,
            isFavorite = model.isFavorite,
            foundByClosest = model.foundByClosest,
            userSelectedHouseWithoutNumber = model.userSelectedHouseWithoutNumber,
        )
    }
}
