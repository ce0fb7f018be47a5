package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

import kotlinx.coroutines.CoroutineDispatcher

/** Dispatcher view that runs at most one task at a time. */
internal fun CoroutineDispatcher.singleParallelDispatcher(): CoroutineDispatcher =
    limitedParallelism(1)
