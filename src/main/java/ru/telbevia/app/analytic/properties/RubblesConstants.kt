/*
 * Holds the TokenType enum, whose two values are FCM and HMS.
 */
package ru.telbevia.app.analytic.properties

class RubblesConstants {

    enum class TokenType {
        FCM, HMS
    }
}
