/*
 * Names two balance-check kinds, each carrying its lowercase string value.
 */
package ru.telbevia.domain.models.domain

enum class CheckBalanceType(val value: String) {
    PHONE("phone"), CARD("card")
}
