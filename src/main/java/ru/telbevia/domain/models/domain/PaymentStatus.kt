/*
 * Lists the three states a payment can be in: created, paid, rejected.
 */
package ru.telbevia.domain.models.domain

enum class PaymentStatus {
    CREATED, PAID, REJECTED
}
