/*
 * Four Samsung Pay readiness states: ready, needs update, needs activation, unsupported.
 */
package ru.telbevia.app.domain.global.enums

enum class SamsungPayStatus {
    READY,
    NEED_UPDATE,
    NEED_ACTIVATE,
    NOT_SUPPORTED
}
