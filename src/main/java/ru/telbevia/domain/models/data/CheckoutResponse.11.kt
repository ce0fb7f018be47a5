package ru.telbevia.domain.models.data

import kotlinx.serialization.Serializable
import ru.telbevia.domain.models.data.checkout.LegalProfileCardResponse

/**
 * Has no fields of its own; it only groups the nested types.
 */
@Serializable
class CheckoutResponse {

    /**
     * Decoding fails if any field other than legalProfileCard, which defaults to null, is missing.
     */
    @Serializable
    data class PaymentMethod(
        val id: String,
        val name: String,
        val message: String,
        val isSelected: Boolean,
        val isAvailableGiftCard: Boolean,
        val legalProfile: List<LegalProfile>,
        val legalProfileCard: LegalProfileCardResponse? = null
    ) {
        @Serializable
        data class LegalProfile(
            val name: String,
            val code: String,
            val value: String,
            val required: Boolean,
        )
    }
}
