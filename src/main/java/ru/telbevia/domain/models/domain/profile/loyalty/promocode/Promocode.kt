/*
 * Promocode data with non-null value, end date, usage and hint strings.
 */
package ru.telbevia.domain.models.domain.profile.loyalty.promocode

/**
 * description, link and qrData are nullable; showQr is a separate Boolean flag.
 */
data class Promocode(
    val promocodeValue: String,
    val description: String?,
    val link: String?,
    val endDate: String,
    val usage: String,
    val showQr: Boolean,
    val qrData: String?,
    val promocodeHint: String
)
