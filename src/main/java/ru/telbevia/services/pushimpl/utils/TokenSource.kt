/*
 * Labels where a push token came from in the token source log.
 */
package ru.telbevia.services.pushimpl.utils

enum class TokenSource {
    LOCAL,
    FIREBASE,
    LOCAL_IS_EMPTY
}
