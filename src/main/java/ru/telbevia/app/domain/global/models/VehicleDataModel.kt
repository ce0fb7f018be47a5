package ru.telbevia.app.domain.global.models

/**
 * isEmpty ignores the Boolean flags and counts whitespace-only text as filled; a
 * default-constructed instance always reports empty.
 */
data class VehicleDataModel(
    val responsiblePersonName: String? = null,
    val isForeignOrSpecificVehicleNumber: Boolean = false,
    val vehicleNumber: String? = null,
    val vehicleRegion: String? = null,
    val vehicleBrand: String? = null,
    val vehicleModel: String? = null,
    val trailerAvailable: Boolean = false,
    val isDataConfirmed: Boolean = false
) {
    // True when any of the text fields is missing or blank-free empty.
    fun isEmpty() =
        responsiblePersonName.isNullOrEmpty()
                || vehicleNumber.isNullOrEmpty()
                || vehicleRegion.isNullOrEmpty()
                || vehicleBrand.isNullOrEmpty()
                || vehicleModel.isNullOrEmpty()
}
