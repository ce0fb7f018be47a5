/*
 * Three push stages, each carrying a capitalized name such as Delivered.
 */
package ru.telbevia.app.domain.global.enums

enum class PushStatus(val statusName: String) {
    DELIVERED("Delivered"),
    SHOWN("Shown"),
    READ("Read")
}
