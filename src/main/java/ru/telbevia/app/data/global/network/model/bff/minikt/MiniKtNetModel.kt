/*
 * Carries one product card decoded from JSON through kotlinx.serialization.
 */
package ru.telbevia.app.data.global.network.model.bff.minikt

import kotlinx.serialization.Serializable

/**
 * Fields that default to null may be missing from the JSON, but a missing field without a default
 * makes decoding fail.
 */
@Serializable
data class MiniKtNetModel(
    val productCardId: String,
    val productId: String,
    val isMarkingMandatory: Boolean,
    val name: String,
    val description: String? = null,
    val brandId: String? = null,
    val price: PriceNetModel,
    val remain: RemainNetModel,
    val media: MediaNetModel? = null,
    val rating: RatingNetModel? = null,
    val certificates: CertificatesNetModel? = null
)
