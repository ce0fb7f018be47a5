/*
 * Immutable Kotlin data classes describe one order: its identifiers, statuses, payment, delivery,
 * line items, services, loyalty, customer and legal profile, grouped as nested value types.
 */
package ru.telbevia.domain.models.domain

/**
 * As data classes, instances compare by all fields and change only through copy; orderNum, loyalty
 * and legalProfile are nullable and may be absent.
 */
data class OrderInfoModel(
    val orderUID: String,
    val orderID: String,
    val orderNum: String?,
    val orderStatus: String,
    val visibleStatus: VisibleStatus,
    val paymentStatus: PaymentStatus,
    val banner: Banner,
    val paymentMethod: PaymentMethod,
    val totalSum: Int,
    val deliveryTypes: DeliveryTypes,
    val items: List<Item>,
    val services: List<Service>,
    val loyalty: Loyalty?,
    val customer: Customer,
    val legalProfile: LegalProfile?,
    val hasRepayment: Boolean,
    val hasChangeRepayment: Boolean,
    val date: String,
    val orderExpirationInterval: Int,
    val message: String
) {
    data class Banner(
        val title: String,
        val text: String,
    )

    /**
     * PaymentMethod keeps its own paymentStatus and totalSum, separate from the order-level fields
     * of the same names, and nothing here keeps them equal.
     */
    data class PaymentMethod(
        val id: String,
        val name: String,
        val message: String,
        val paymentStatus: PaymentStatus,
        val totalSum: Int,
    )

    /**
     * Every field is nullable, so any delivery detail may be missing.
     */
    data class DeliveryTypes(
        val deliveryId: String?,
        val deliveryTypeId: String?,
        val deliveryName: String?,
        val name: String?,
        val addressString: String?,
        val date: String?,
        val time: String?,
        val schedule: String?,
        val message: String?,
    )

    /**
     * article defaults to null, so callers may leave it out.
     */
    data class Item(
        val id: String,
        val name: String,
        val article: String? = null,
        val url: String,
        val imageUrl: String,
        val quantity: Int,
        val summary: Summary,
    ) {
        /**
         * Holds two Int amounts, old and new; nothing here enforces any relation between them.
         */
        data class Summary(
            val old: Int,
            val new: Int,
        )
    }

    // Сервисы
    data class Service(
        val id: String,
        val name: String,
        val remarkInfo: String,
        val remarkWarning: String,
        val allowChooseProduct: Boolean,
        val price: Int,
        val products: List<Product>?,
        val date: String,
        val time: String?,
    ) {
        data class Product(
            val productId: String,
            val name: String,
        )
    }

    /**
     * Both amounts default to null; only isGenerate must be given.
     */
    data class Loyalty(
        val loyaltyWriteOff: Int? = null,
        val bonusesForOrder: Int? = null,
        val isGenerate: Boolean,
    )

    /**
     * Every contact field is nullable, while required is always a non-null flag.
     */
    data class Customer(
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val email: String?,
        val mask: String?,
        val required: Boolean,
    )

    /**
     * Unlike Customer, required is nullable here, so it has three states: true, false or null.
     */
    data class LegalProfile(
        val code: String?,
        val required: Boolean?,
        val type: String?,
        val value: String?,
    )
}
