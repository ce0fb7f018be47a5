/*
 * Kinds of deeplink source: universal link, OneLink, plain deeplink, push.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

enum class DeepLinkHostType {
    FROM_UL,
    FROM_ONELINK,
    FROM_DEEPLINK,
    FROM_PUSH
}
