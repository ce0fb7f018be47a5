/*
 * Wraps a baseline observer and a modifier applier behind both interfaces at once. apply hands the
 * change to the wrapped applier first, then pushes a non-null updated state into a local flow.
 * observe merges that local flow with the wrapped observer's own stream, so collectors see both
 * kinds of updates.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.utils.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract

/**
 * Реализация [PatchHandlerContract.BaselineObserver] и [PatchHandlerContract.BaselineModifierApplicator],
 * которая после применения изменения передаёт обновлённое состояние наблюдателям
 * вместе с состояниями исходного наблюдателя
 */
internal class InMemoryStateController<S : PatchHandlerContract.State>(
    private val stateObserver: PatchHandlerContract.BaselineObserver<S>,
    private val stateModifier: PatchHandlerContract.BaselineModifierApplicator<S>,
) : PatchHandlerContract.BaselineObserver<S>,
    PatchHandlerContract.BaselineModifierApplicator<S> {

    /**
     * A default MutableSharedFlow has no replay and no buffer. Each emit suspends until current
     * collectors take the value, and a value emitted while nothing collects is dropped.
     */
    private val stateFlow = MutableSharedFlow<S>()

    override fun observe(): Flow<S> = merge(
        stateFlow,
        stateObserver.observe()
    )

    override suspend fun apply(
        baseState: S?,
        updatedState: S?,
        command: PatchHandlerContract.BaselineModification,
    ) {
        // This call runs before the emit, so if it throws, no state is emitted.
        stateModifier.apply(baseState, updatedState, command)
        updatedState?.also {
            // Оповещаем об изменении состояния поток
            stateFlow.emit(it)
        }
    }
}
