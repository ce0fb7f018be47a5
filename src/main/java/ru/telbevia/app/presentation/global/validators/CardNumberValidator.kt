/*
 * Declares a validator with no checks: the class and its private companion object have no members.
 */
package ru.telbevia.app.presentation.global.validators

class CardNumberValidator {

    private companion object

}
