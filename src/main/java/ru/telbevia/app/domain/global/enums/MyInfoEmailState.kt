/*
 * Three outcome states for email confirmation: confirmed, canceled, error.
 */
package ru.telbevia.app.domain.global.enums

enum class MyInfoEmailState {
    CONFIRMED,
    CANCELED,
    ERROR,
}
