/*
 * Holds one process-wide slot for the appeal messages component: initAndGet installs a builder and
 * returns the result, and later getComponent calls read from the same delegate.
 */
package ru.telbevia.app.di.profile.appealdetails.messages

import ru.telbevia.app.di.global.LazySubcomponentHolderDelegate
import timber.log.Timber

object AppealDetailsMessagesSubcomponentHolder {
    private var delegate: LazySubcomponentHolderDelegate<AppealDetailsMessagesComponent>? = null

    fun getComponent(): AppealDetailsMessagesComponent {
        Timber.d("get")
        // error() throws IllegalStateException when initAndGet has not yet been called.
        return delegate?.get ?: error("Please use initAndGet first!")
    }

    /**
     * Each call replaces the delegate, so the holder stops referring to any component from an
     * earlier builder.
     */
    fun initAndGet(builder: () -> AppealDetailsMessagesComponent): AppealDetailsMessagesComponent {
        delegate = LazySubcomponentHolderDelegate {
            Timber.d("initAndGet")
            builder()
        }
        return getComponent()
    }
}
