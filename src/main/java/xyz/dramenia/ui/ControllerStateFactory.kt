package xyz.dramenia.ui

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Provides the controller's dialog callbacks, the lifecycle hooks that follow the shown campaign
 * dialog through the activity's start, stop and destroy.
 */
internal class ControllerStateFactory(
    val module: AttributesModule,
    val controllerProvider: Provider<FeedbackController>
) : Factory<ScreenLifecycle> {
    override fun get(): ScreenLifecycle {
        return Preconditions.checkNotNullFromProvides(controllerProvider.get().dialogCallbacks)
    }
}
