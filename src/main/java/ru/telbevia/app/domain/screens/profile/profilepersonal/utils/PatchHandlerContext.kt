package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

/**
 * Lets a handler register callbacks for commands, state changes, cancellation and errors. The
 * previous state may be null.
 */
internal interface PatchHandlerContext<C : PatchHandlerContract.Patch, S : PatchHandlerContract.State> {

    fun registerCommandHandler(func: (prev: S?, current: S, command: C) -> Unit)

    fun registerStateHandler(func: (prev: S?, current: S) -> Unit)

    fun registerCancelHandler(func: () -> Unit)

    fun registerErrorHandler(errorHandler: (prev: S?, current: S, command: C, throwable: Throwable) -> Unit)
}
