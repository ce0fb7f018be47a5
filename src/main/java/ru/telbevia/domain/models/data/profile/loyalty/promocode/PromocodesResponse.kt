/*
 * Serializable response holding a list of promocodes, each with its code, end date, usage, hint
 * and optional description, link and QR data.
 */
package ru.telbevia.domain.models.data.profile.loyalty.promocode

import kotlinx.serialization.Serializable

@Serializable
data class PromocodesResponse(
    val promocodes: List<Promocode>
) {
    /**
     * Input may omit showQr and qrData because they have defaults; an explicit null still decodes
     * showQr to null rather than false.
     */
    @Serializable
    data class Promocode(
        val promocode: String,
        val description: String?,
        val link: String?,
        val endDate: String,
        val usage: String,
        val showQr: Boolean? = false,
        val qrData: String? = null,
        val promocodeHint: String,
    )
}
