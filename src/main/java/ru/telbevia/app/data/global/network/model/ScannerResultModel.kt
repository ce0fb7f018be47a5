/*
 * Plain holder for a scan result; both article and product id are nullable.
 */
package ru.telbevia.app.data.global.network.model

data class ScannerResultModel(
    val articul: String?,
    val productId: String?
)
