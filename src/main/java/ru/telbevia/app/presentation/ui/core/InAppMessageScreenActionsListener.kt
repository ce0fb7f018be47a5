/*
 * Implements the in-app message reader actions with empty bodies, so reader opening, closing and
 * open errors are ignored.
 */
package ru.telbevia.app.presentation.ui.core

import com.inappstory.sdk.inappmessage.InAppMessageScreenActions

internal class InAppMessageScreenActionsListener : InAppMessageScreenActions {
    override fun readerIsOpened() {}
    override fun readerIsClosed() {}
    override fun readerOpenError(reason: String) {}
}
