package ru.telbevia.localstorage_api

/**
 * Pass data is stored per order id through PreferenceStorage.setPassOrderData and getPassOrderData. The two
 * Boolean fields are never null, while the text fields may be.
 */
data class PassStorageLocalData(
    val responsiblePersonName: String?,
    val isForeignOrSpecificVehicleNumber: Boolean,
    val vehicleNumber: String?,
    val vehicleRegion: String?,
    val vehicleBrand: String?,
    val vehicleModel: String?,
    val trailerAvailable: Boolean
)
