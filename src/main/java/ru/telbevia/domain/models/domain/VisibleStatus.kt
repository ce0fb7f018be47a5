/*
 * Four visible states: created, unpaid, paid and expired, in declaration order.
 */
package ru.telbevia.domain.models.domain

enum class VisibleStatus {
    CREATED,
    UNPAID,
    PAID,
    EXPIRED
}
