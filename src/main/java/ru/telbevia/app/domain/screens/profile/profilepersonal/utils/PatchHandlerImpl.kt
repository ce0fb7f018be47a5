/*
 * Keeps a local copy of a state by applying queued patches on top of a base state observed from
 * outside, and runs baseline modifications (load and push) against it on their own scope. Callers
 * queue patches with handle and baseline commands with push or init, and both go into one pending
 * list whose snapshots feed pendingCommandsFlow. start, called from the constructor, launches
 * three coroutines. The first copies the observed baseline into baseStateFlow. The second combines
 * baseline and pending list into localStateFlow. The third runs each baseline command once a base
 * state exists. On success the entries takeUntilElement picks are dropped, and Started, Finished
 * or Error events go out on modificationFlow.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.BaselineModification
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.BaselineModifierApplicator
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.BaselineObserver
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.Patch
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.PatchApplicator
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.PatchHandler
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.PatchHandlerState
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.PatchHandlerState.Modification
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.PatchSequenceReducer
import ru.telbevia.app.domain.screens.profile.profilepersonal.utils.PatchHandlerContract.State
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import timber.log.Timber

/**
 * C is the patch type and S the state type; internal storage uses Patch and State, so every read
 * casts back unchecked.
 */
internal class PatchHandlerImpl<C : Patch, S : State>(
    dispatchers: DispatcherProvider,
    private val patchSequenceReducer: PatchSequenceReducer<C>,
    private val baselineObserver: BaselineObserver<S>,
    private val localHandler: PatchApplicator<C, S>,
    private val baselineModifierApplicator: BaselineModifierApplicator<S>
) : PatchHandler<C, S> {

    /**
     * With no replay and no buffer, events emitted while nobody collects are lost, and emit
     * suspends until every current collector takes the event.
     */
    private val modificationFlow = MutableSharedFlow<PatchHandlerState.Modification>()

    private val commandFlow = MutableSharedFlow<CommandWrapper>()
    /**
     * Patches and baseline commands share one list, so the order of handle, push and init calls is
     * kept; pendingCommands is the mutable list guarded by its own monitor, and this flow only
     * ever holds snapshots of it.
     */
    private val pendingCommandsFlow = MutableStateFlow<List<CommandWrapper>>(emptyList())
    private val pendingCommands = mutableListOf<CommandWrapper>()

    /**
     * A holder with a null state means no base state has loaded yet; data class equality lets
     * equal states be skipped downstream.
     */
    private val baseStateFlow = MutableStateFlow(BaseStateHolder(null))
    private val localStateFlow: MutableStateFlow<BaseStateHolder> = MutableStateFlow(BaseStateHolder(null))
    private val commandScope = CoroutineScope(SupervisorJob() + dispatchers.io.singleParallelDispatcher())
    private val ioScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    init {
        start()
    }

    override fun getEventFlow(): Flow<PatchHandlerState> {
        return modificationFlow
            .onEach { Timber.d("command state - $it") }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getStateFlow(): Flow<S> {
        // Nothing is emitted until a base state loads, and the cast trusts the applicator to
        // return S.
        return localStateFlow
            .filter { it.state != null }
            .map { (it.state ?: error("State is null!")) as S }
    }

    private data class BaseStateHolder(val state: State? = null)

    /**
     * Every pending patch that canMerge reports as mergeable with the new one is removed before
     * the new patch is appended. For example, pending [P1, Push, P2] with canMerge(P2, P3) true
     * becomes [P1, Push, P3]. Baseline entries have a null patch and are never removed here.
     */
    override fun handle(command: C) {
        val patch = CommandWrapper(patch = command)
        Timber.d("commit command: $command")
        invalidatePendingCommands {
            it.removeAll { it.patch?.let { pendingPatch -> patchSequenceReducer.canMerge(pendingPatch as C, command) } ?: false }
            it.add(patch)
        }
    }

    /**
     * Drops queued patches and baseline entries alike, so the local state falls back to the bare
     * base state.
     */
    override fun cancel() {
        invalidatePendingCommands { it.clear() }
    }

    override fun push() {
        executeBaselineModification(BaselineModification.Push)
    }

    override fun init() {
        executeBaselineModification(BaselineModification.Load)
    }

    @Suppress("UNCHECKED_CAST")
    private fun List<Patch>.applyPatches(baseState: State): State {
        var localState: State = baseState
        Timber.d("create local state $size")
        forEach { command ->
            localState = localHandler.applyPatch(baseState as S, localState as S, command as C)
        }
        return localState
    }

    /**
     * Queuing the wrapper first records its place among the patches, which later decides which
     * patches go with this command.
     */
    private fun executeBaselineModification(modification: BaselineModification) {
        Timber.tag("PatchHandler").d("executeBaselineModification - $modification")
        val commandWrapper = CommandWrapper(command = modification)
        invalidatePendingCommands {
            it.add(commandWrapper)
        }
        // commandFlow has no replay, so the emission waits until the command collector subscribes.
        ioScope.launch {
            commandFlow.subscriptionCount.first { it > 0 }
            commandFlow.emit(commandWrapper)
        }
    }

    /**
     * Only wrappers with a command do anything here; a patch-only wrapper is skipped.
     */
    private suspend fun handleCommand(stateHolder: BaseStateHolder, wrapper: CommandWrapper) {
        Timber.d("onCommand: $wrapper state: $stateHolder")
        wrapper.command?.also { command ->
            modificationFlow.emit(Modification(command, Modification.Status.Started))
            runCatching {
                val localState = stateHolder.state?.let {
                    // The local state is built from the patches that takeUntilElement picks from the
                    // pending list for this wrapper. It stays null until a base state is loaded.
                    synchronized(pendingCommands) { pendingCommands.takeUntilElement(wrapper) }
                        .mapNotNull { it.patch }
                        .applyPatches(it)
                }
                // localState is null only when the holder state is null, which the collector's
                // filter already rules out.
                baselineModifierApplicator.apply(stateHolder.state as S?, localState as S?, command)
            }.onFailure {
                Timber.d("\tonCommand failed: $command, error - ${it.message}")
                it.printStackTrace()
                modificationFlow.emit(Modification(command, Modification.Status.Error(it)))
            }.onSuccess {
                Timber.d("\tonCommand success: $command")
                modificationFlow.emit(Modification(command, Modification.Status.Finished))
                // Runs under the same lock used when building the local state above.
                invalidatePendingCommands { commands -> commands.removeAll(commands.takeUntilElement(wrapper)) }
            }
        }
    }

    /*Pending command*/
    private fun invalidatePendingCommands(body: (MutableList<CommandWrapper>) -> Unit) = synchronized(pendingCommands) {
        body(pendingCommands)
        // Emits a copy, so later edits to pendingCommands do not change a list already emitted.
        // It is set in the order of the edits (launched emits could land out of order and drop a
        // newer patch), and a copy equal to the current value is not re-emitted.
        pendingCommandsFlow.value = pendingCommands.toList()
    }

    override fun start() {
        Timber.d("start")
        ioScope.launch {
            baselineObserver.observe().collectLatest { state ->
                baseStateFlow.emit(BaseStateHolder(state))
            }
        }
        Timber.d("\tbaselineObserver.observe - done")

        ioScope.launch {
            // The local state is rebuilt whenever either the baseline or the pending list changes.
            // For example, base B with pending [P1, Push, P2] gives B with P1 then P2 applied,
            // while the holder stays null until B loads.
            combine(
                baseStateFlow.onEach { Timber.d("localState baseStateFlow - $it") },
                pendingCommandsFlow.onEach { Timber.d("localState pendingCommandsFlow - $it") }
            ) { state: BaseStateHolder, commands: List<CommandWrapper> ->
                BaseStateHolder(state.state?.let { baseState ->
                    commands.mapNotNull { it.patch }.applyPatches(baseState)
                })
            }
                .onEach { Timber.d("localState - $it") }
                .distinctUntilChanged()
                .collectLatest { localStateFlow.emit(it) }
        }
        Timber.d("\tbaseStateFlow/pendingCommandsFlow - done")

        // Baseline commands are collected in a scope separate from ioScope.
        commandScope.launch {
            commandFlow
                .onEach { Timber.d("onCommand: $it") }
                .flatMapLatest { command ->
                    Timber.d("onCommand: try to burn command: $command wait base state...")
                    // A command waits only until a base state has loaded. flatMapLatest drops the
                    // wait of an earlier command once a newer one is emitted, and each command runs
                    // handleCommand once, with the first loaded base state.
                    baseStateFlow
                        .filter { it.state != null } //drop initial state!
                        .take(1)
                        .map { state -> state to command }
                }
                .collect { (state, wrapper) ->
                    handleCommand(state, wrapper)
                }
        }
        Timber.d("\tcommandFlow - done")
    }

    /**
     * The private primary constructor makes exactly one of patch and command non-null. With no
     * equals override, list matching is by instance, so two push calls are separate entries.
     */
    private class CommandWrapper private constructor(
        val patch: Patch?,
        val command: BaselineModification?
    ) {
        constructor(patch: Patch) : this(patch = patch, command = null)

        constructor(command: BaselineModification) : this(patch = null, command = command)

        override fun toString(): String {
            return patch?.let { "W_$it" } ?: "W_$command"
        }
    }
}
