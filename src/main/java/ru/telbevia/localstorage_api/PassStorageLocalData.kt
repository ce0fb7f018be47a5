package ru.telbevia.localstorage_api

/**
 * Pass data is stored per order id through PreferenceStorage.savePassData and getPassData. The two
 * Boolean fields are never null, while the text fields may be.
 */
data class PassStorageLocalData(
    val passOrderResponsiblePersonName: String?,
    val passOrderIsForeignOrSpecificVehicleNumber: Boolean,
    val passOrderVehicleNumber: String?,
    val passOrderVehicleRegion: String?,
    val passOrderVehicleBrand: String?,
    val passOrderVehicleModel: String?,
    val passOrderTrailerAvailable: Boolean
)
