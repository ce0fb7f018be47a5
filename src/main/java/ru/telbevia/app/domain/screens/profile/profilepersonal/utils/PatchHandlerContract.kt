package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

import kotlinx.coroutines.flow.Flow

/**
 * Contracts for patch handling: Patch commands change a State, and baseline Load, Push or LoadMore
 * work reports its progress as events.
 */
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
         * The simple class name, such as Load, keeps log output readable.
         */
        override fun toString(): String = javaClass.simpleName

        object Load : BaselineModification()

        object Push : BaselineModification()

        object LoadMore : BaselineModification()
    }

    sealed class PatchHandlerState {

        /**
         * Pairs a baseline command with its Started, Error or Finished status. Error carries the
         * throwable.
         */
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

        fun init()
    }

    interface State

    interface Patch

    interface BaselineModifierApplicator<S : State> {

        suspend fun apply(baseState: S, updatedState: S, command: BaselineModification): S
    }
}
