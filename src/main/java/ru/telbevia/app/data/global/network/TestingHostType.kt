/*
 * Carries testing login and password and classifies URLs by host type.
 */
package ru.telbevia.app.data.global.network

/**
 * Testing credentials bound to a host type.
 */
sealed class TestingHostType private constructor(
    val login: String,
    val password: String,
) {

    companion object {

        /**
         * The first match wins, so a URL containing both "test" and "preprod" yields "test"; any
         * unmatched URL is "prod".
         */
        fun getHostType(url: String): String = when {
            url.contains("dev-dyn") -> "test"
            url.contains("dev-im") -> "test"
            url.contains("test") -> "test"
            url.contains("preprod") -> "staging"
            else -> "prod"
        }
    }
}
