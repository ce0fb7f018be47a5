package ru.telbevia.app.presentation.ui.home.main.mvvm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Обработчик ошибок при загрузке бонусного баланса.
 */
internal class ProfileBonusBalanceExceptionHandler(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val viewModel: MainViewModel,
) : CoroutineExceptionHandler by CoroutineExceptionHandler(
    handler = { _, exception ->
        // при любой ошибке отображаем id профиля и снимаем загрузку бонусов
        scope.launch(context = dispatcher) {
            // The handler itself cannot suspend, so recovery is launched anew in the given scope
            // and dispatcher. The exception is passed on and not rethrown.
            ProfileBonusBalanceErrorBlock(
                exception = exception,
                viewModel = viewModel,
            )()
        }
    }
)
