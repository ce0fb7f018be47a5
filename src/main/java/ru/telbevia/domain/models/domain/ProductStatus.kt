/*
 * Maps server status strings to product statuses and answers which of them permit an installment
 * purchase.
 */
package ru.telbevia.domain.models.domain

enum class ProductStatus(val status: String) {
    BUY_OFFLINE("buy_offline"),
    NOT_AVAILABLE("not_available"),
    RECORD_FORM_FOR_CONSULTATION("record_form_for_consultation"),
    BUY_WITH_CS("buy_with_cs"),
    AVAILABLE_BUY_WITH_CS("available_buy_with_cs"),
    NOT_AVAILABLE_CONSULTATION("not_available_consultation"),
    UNDEFINED("undefined"); // fallback for unknown status strings

    fun isBuyOffline() = this == BUY_OFFLINE

    /**
     * Installments are offered for BUY_WITH_CS, AVAILABLE_BUY_WITH_CS and UNDEFINED, the statuses
     * not listed below.
     */
    fun isInstallmentAvailable(): Boolean {
        return when(this) {
            BUY_OFFLINE,
            NOT_AVAILABLE,
            NOT_AVAILABLE_CONSULTATION,
            RECORD_FORM_FOR_CONSULTATION -> false
            else -> true
        }
    }

    companion object {
        /**
         * Matching is exact and case-sensitive; null or unknown strings give UNDEFINED.
         */
        fun byStatus(status: String?) =
            values().find { it.status == status } ?: UNDEFINED
    }
}
