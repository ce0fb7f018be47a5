/*
 * Turns a raw link string into null, an in-page hook or a URL.
 */
package ru.telbevia.landing.model

sealed class LinkItem(val value: String) {
    class Url(value: String) : LinkItem(value)
    /**
     * Every '#' is removed, so "a#b" is stored as "ab".
     */
    class Hook(value: String) : LinkItem(value.replace("#", ""))

    companion object {
        fun create(value: String?): LinkItem? = if (value.isNullOrEmpty()) {
            null
        } else if (value.contains("#")) {
            Hook(value)
        } else {
            Url(value)
        }
    }
}
