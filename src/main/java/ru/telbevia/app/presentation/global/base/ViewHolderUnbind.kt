/*
 * Single-method contract for view holders that can be unbound.
 */
package ru.telbevia.app.presentation.global.base

interface ViewHolderUnbind {

    fun unbind()
}
