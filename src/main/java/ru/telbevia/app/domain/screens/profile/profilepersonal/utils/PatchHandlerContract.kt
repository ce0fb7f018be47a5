/*
 * Declares the parts of a patch-based state handler and assembles one from registered callbacks.
 * createPatchHandler runs the caller's body against a PatchHandlerContext whose four register
 * methods overwrite local lambdas. It then wraps those lambdas in the contract's functional
 * interfaces and passes them, together with an InMemoryStateController, to PatchHandlerImpl. The
 * wrappers read the variables on each call, so only the last registration of each kind takes
 * effect, and any kind left unregistered keeps its default. takeUntilElement is a list helper that
 * keeps elements up to the first match.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.impl.InMemoryStateController
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider

internal object PatchHandlerContract {

    fun interface PatchSequenceReducer<C : Patch> {

        fun canMerge(prevCommand: C, currentCommand: C): Boolean
    }

    fun interface PatchApplicator<C : Patch, S : State> {

        fun applyPatch(baseState: S, updatedState: S, command: C): S
    }

    fun interface BaselineObserver<S : State> {

        fun observe(): Flow<S>
    }

    sealed class BaselineModification {

        /**
         * Prints the bare object name, such as Load, instead of the default class-name-and-hash
         * form.
         */
        override fun toString(): String = javaClass.simpleName

        object Load : BaselineModification()

        object Push : BaselineModification()

        object LoadMore : BaselineModification()
    }

    sealed class PatchHandlerState {

        data class Modification(
            val command: BaselineModification,
            val status: Status
        ) : PatchHandlerState() {

            sealed class Status {

                override fun toString(): String = javaClass.simpleName

                object Started : Status()

                data class Error(val throwable: Throwable) : Status()

                object Finished : Status()
            }
        }
    }

    interface PatchHandler<C : Patch, S : State> {

        fun handle(command: C)

        fun getStateFlow(): Flow<S>

        fun getEventFlow(): Flow<PatchHandlerState>

        fun cancel()

        fun start()

        fun push()

        fun init()
    }

    interface State

    interface Patch

    interface BaselineModifierApplicator<S : State> {

        suspend fun apply(baseState: S?, updatedState: S?, command: BaselineModification)
    }
}

internal fun <CP: PatchHandlerContract.Patch, BS: PatchHandlerContract.State> createPatchHandler(
    dispatchers: DispatcherProvider,
    body: PatchHandlerContext<CP, BS>.() -> Unit
): PatchHandlerContract.PatchHandler<CP, BS> {
    // These are the defaults when the body registers nothing: never merge, observe an empty flow,
    // keep the base state and publish nothing.
    var patchSequenceReducer: (prev: CP, cur: CP) -> Boolean = { _, _ -> false }
    var stateObserver: () -> Flow<BS> = { emptyFlow() }
    var patchApplicator: (baseState: BS, updatedState: BS, patch: CP) -> BS = { s, _, _ -> s }
    var statePublisher: suspend (baseState: BS?, patchedState: BS?, mode: PatchHandlerContract.BaselineModification) -> Unit = { _, _, _ -> }


    // registerStateHandler sets the merge test, registerCommandHandler the patch applicator,
    // registerCancelHandler the baseline source and registerErrorHandler the publisher; body runs
    // on this object before the wrappers below are built.
    object : PatchHandlerContext<CP, BS> {
        override fun registerStateHandler(func: (CP, CP) -> Boolean) {
            patchSequenceReducer = func
        }

        override fun registerCommandHandler(func: (BS, BS, CP) -> BS) {
            patchApplicator = func
        }

        override fun registerCancelHandler(func: () -> Flow<BS>) {
            stateObserver = func
        }

        override fun registerErrorHandler(func: suspend (BS?, BS?, PatchHandlerContract.BaselineModification) -> Unit) {
            statePublisher = func
        }
    }.body()
    val sequenceReducer = object : PatchHandlerContract.PatchSequenceReducer<CP> {
        override fun canMerge(prevCommand: CP, currentCommand: CP): Boolean =
            patchSequenceReducer(prevCommand, currentCommand)
    }

    val observer = object : PatchHandlerContract.BaselineObserver<BS> {
        override fun observe(): Flow<BS> = stateObserver()
    }

    val applicator = object : PatchHandlerContract.PatchApplicator<CP, BS> {
        override fun applyPatch(baseState: BS, updatedState: BS, command: CP): BS =
            patchApplicator(baseState, updatedState, command)
    }

    val modifier = object : PatchHandlerContract.BaselineModifierApplicator<BS> {
        override suspend fun apply(baseState: BS?, updatedState: BS?, mode: PatchHandlerContract.BaselineModification) {
            statePublisher(baseState, updatedState, mode)
        }
    }

    // The same controller fills two constructor parameters of PatchHandlerImpl, so both receive
    // one shared in-memory state.
    val controller = InMemoryStateController(observer, modifier)

    return PatchHandlerImpl(dispatchers, sequenceReducer, controller, applicator, controller)
}

/**
 * Keeps elements up to and including the first occurrence of wrapper; for example, [a, b, c] with
 * b gives [a, b]. If wrapper is absent, indexOf returns -1 and the result is empty.
 */
internal fun <T> List<T>.takeUntilElement(wrapper: T): List<T> {
    val indexOfAfter = this.indexOf(wrapper)
    return filterIndexed { index, _ -> index <= indexOfAfter }
}
