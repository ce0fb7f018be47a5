/*
 * Three outcome states for phone confirmation: confirmed, canceled, error.
 */
package ru.telbevia.app.domain.global.enums

enum class MyInfoPhoneState {
    CONFIRMED,
    CANCELED,
    ERROR,
}
