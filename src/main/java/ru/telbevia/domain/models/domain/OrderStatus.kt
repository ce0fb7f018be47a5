/*
 * Holds order states; the only one is waiting for payment, and it carries no string.
 */
package ru.telbevia.domain.models.domain

enum class OrderStatus {
    WAITING_FOR_PAYMENT
}
