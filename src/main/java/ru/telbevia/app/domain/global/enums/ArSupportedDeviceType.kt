/*
 * Three AR device support states, each with a lowercase string value.
 */
package ru.telbevia.app.domain.global.enums

enum class ArSupportedDeviceType(val value: String) {
    NOT_CHECKED("not_checked"),
    UNSUPPORTED("unsupported"),
    SUPPORTED("supported")
}
