/*
 * Maps each social network kind to the string value it carries.
 */
package ru.telbevia.domain.models.domain

enum class SocialNetworkType(val value: String) {
    VK("vk"),
    OK("odnoklassniki"),
    TELEGRAM("telegram")
}
