package ru.telbevia.app.presentation.ui.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.telbevia.app.data.global.network.SessionManager

/**
 * Наблюдает [SessionManager.sessionInvalidatedFlow] и гарантирует однократный вызов обработчика
 * для данного объекта. При повторном [observe] на том же объекте вызов обработчика не
 * возобновляется до создания нового coordinator.
 */
class SessionInvalidationCoordinator(
    private val sessionManager: SessionManager,
) {
    private var invalidationHandled: Boolean = false
    fun observe(scope: CoroutineScope, onInvalidated: () -> Unit) {
        // Each observe call starts another collector that lives as long as the given scope.
        scope.launch {
            sessionManager.sessionInvalidatedFlow.collectLatest {
                // The flag is per instance and never reset, so later emissions and later observe
                // calls stay ignored.
                if (invalidationHandled) return@collectLatest
                invalidationHandled = true
                onInvalidated()
            }
        }
    }
}
