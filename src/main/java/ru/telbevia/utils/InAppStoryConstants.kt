/*
 * Holds tag strings: two for sign-in state and two ab_-prefixed ones.
 */
package ru.telbevia.utils

object InAppStoryConstants {
    const val TAG_AUTHORIZED = "authorized"
    const val TAG_UNAUTHORIZED = "unauthorized"
    const val TAG_YANDEX = "ab_yandex"
    const val TAG_SBERBNPL = "ab_sberbnpl"
}
