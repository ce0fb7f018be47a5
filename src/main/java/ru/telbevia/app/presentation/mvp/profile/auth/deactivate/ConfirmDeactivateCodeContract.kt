/*
 * Holds an enum whose two values tell a phone source from an email source.
 */
package ru.telbevia.app.presentation.mvp.profile.auth.deactivate

class ConfirmDeactivateCodeContract {
    enum class ConfirmSource {
        PHONE, EMAIL
    }
}
