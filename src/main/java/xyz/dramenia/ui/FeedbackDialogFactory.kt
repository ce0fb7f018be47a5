/*
 * Dagger factory that yields an AppCompatDialog by casting whatever the delegate provider
 * supplies, failing fast if the provided value is null.
 */
package xyz.dramenia.ui

import androidx.appcompat.app.AppCompatDialog
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class FeedbackDialogFactory(
    val module: Placeholder,
    feedbackDialogProvider: DelegateFactory<Any>,
) : Factory<AppCompatDialog> {
    val feedbackDialogProvider: Provider<Any> = feedbackDialogProvider

    override fun get(): AppCompatDialog {
        // A new lazy wrapper is made on each get() call, so nothing is cached between calls.
        val feedbackDialog = DoubleCheck.lazy<Any>(feedbackDialogProvider)
        return Preconditions.checkNotNullFromProvides(feedbackDialog.get() as AppCompatDialog)
    }
}
