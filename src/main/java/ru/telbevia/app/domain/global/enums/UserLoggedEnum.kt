/*
 * Login kinds with lowercase string values, where YANDEX carries yandex_id.
 */
package ru.telbevia.app.domain.global.enums

enum class UserLoggedEnum(val value: String) {
    NOT_LOGIN("not_login"),
    MAIL("mail"),
    PHONE("phone"),
    VK("vk"),
    Google("google"),
    YANDEX("yandex_id")
}
