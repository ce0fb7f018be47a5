/*
 * Groups error code strings by area; Checkout holds a single code.
 */
package ru.telbevia.utils

object BffErrorCodes {
    object Checkout {
        const val MOBECBFF_01441 = "MOBECBFF.01441"
    }
}
