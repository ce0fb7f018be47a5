/*
 * Same three stages as PushStatus, but the names are uppercase strings.
 */
package ru.telbevia.app.domain.global.enums

enum class PushStatusBff(val statusName: String) {
    DELIVERED("DELIVERED"),
    SHOWN("SHOWN"),
    READ("READ")
}
