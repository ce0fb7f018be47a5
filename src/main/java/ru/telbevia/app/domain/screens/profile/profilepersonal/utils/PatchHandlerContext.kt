package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

import kotlinx.coroutines.flow.Flow

/**
 * Lets a handler register its callbacks: whether two patches merge, how a patch applies, where
 * the baseline comes from and how a baseline modification is published. The states given to the
 * publisher may be null while no baseline has loaded.
 */
internal interface PatchHandlerContext<C : PatchHandlerContract.Patch, S : PatchHandlerContract.State> {

    fun registerCommandHandler(func: (S, S, C) -> S)

    fun registerStateHandler(func: (C, C) -> Boolean)

    fun registerCancelHandler(func: () -> Flow<S>)

    fun registerErrorHandler(func: suspend (S?, S?, PatchHandlerContract.BaselineModification) -> Unit)
}
