/*
 * Lists the card filter kinds, each paired with the fixed string value it carries.
 */
package ru.telbevia.app.presentation.model

enum class CardFilterType(val value: String) {
    ALL("all"),
    R_WRITE_OFF("r-writeOff"),
    WRITE_OFF("writeOff"),
    R_ACCRUAL("r-accrual"),
    ACCRUAL("accrual"),
    COMBUSTION("combustion")
}
